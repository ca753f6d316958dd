/*
 * Builds the left slide-out menu: it reads login state from the "familybandpublic" shared
 * preferences to set the phone, account, avatar and unread-badge views, and gives each menu view
 * its own MenuClickListener. Clicks that need the network go through checkNetwork. On mobile data,
 * checkNetwork can defer the action to a confirmation dialog whose answer comes back as message
 * 900 and is replayed by handleMenuAction. Message and location requests are posted with request
 * codes 20504 and 20202, and handleMessage handles replies with those codes by opening the
 * matching activity. A MenuReceiver registered in onCreate and removed in onDestroy turns
 * login-state broadcasts into messages 101–104 that refresh the header views.
 */
package com.lorvitro.familybandpublic.fitting.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.application.MyApplication;
import com.lorvitro.familybandpublic.associated_account.activity.login_associated_account;
import com.lorvitro.familybandpublic.base.BaseFragment;
import com.lorvitro.familybandpublic.common.DialogHelper;
import com.lorvitro.familybandpublic.common.JsonParser;
import com.lorvitro.familybandpublic.common.RequestUtils;
import com.lorvitro.familybandpublic.diagnosis.activity.WifiConnectActivity;
import com.lorvitro.familybandpublic.fitting.activity.FittingActivity;
import com.lorvitro.familybandpublic.fitting.activity.Personal_InformationActivity;
import com.lorvitro.familybandpublic.information.activity.Information_ListActivity;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;
import com.lorvitro.familybandpublic.online.activity.OnlineActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LeftmenuFragment extends BaseFragment {

    /**
     * Set from the "param1" argument in onCreate when arguments exist; it stays null otherwise.
     */
    private String fragmentParam1;
    private String fragmentParam2;

    /**
     * Holds the data extracted from the last location reply (20202), which is passed on to
     * Personal_InformationActivity.
     */
    String accountData;

    private ImageView avatarView;
    private TextView phoneText;
    private TextView accountText;
    private RelativeLayout diagnosisLayout;
    private RelativeLayout informationLayout;
    private RelativeLayout buildingLayout;
    private RelativeLayout onlineLayout;
    private RelativeLayout queryLayout;
    private RelativeLayout fittingLayout;
    /**
     * Package-private so MenuReceiver can show, hide and update the unread badge directly.
     */
    TextView unreadText;
    /**
     * Package-private because MenuClickListener reads login state from it; it is loaded in
     * onCreateView and reloaded by handleMenuAction.
     */
    SharedPreferences preferences = null;

    /**
     * Null until onCreate registers it; onDestroy unregisters only when it is non-null.
     */
    private MenuReceiver stateReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_leftmenu, container, false);
        // Must be loaded before initViews, because every view state set there is derived from
        // these preferences.
        if (preferences == null)
            preferences = getActivity().getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View root) {
        // On KitKat and later, 20 dp is converted to pixels with rounding; at density 3.0 that is
        // (int)(60 + 0.5) = 60 px of top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            View v = root.findViewById(R.id.menu_layout);
            if (v != null) {
                // leave room for the translucent status bar
                v.setPadding(0, (int) (20 * getResources().getDisplayMetrics().density + 0.5f), 0, 0);
            }
        }
        accountText = (TextView) root.findViewById(R.id.menu_account);
        avatarView = (ImageView) root.findViewById(R.id.menu_icon);
        avatarView.setOnClickListener(new MenuClickListener(this));
        // Each stored value falls back to its placeholder default. The account prompt is shown
        // only when no account is stored and the phone is verified; in every other case the text
        // is set but hidden.
        if (preferences.getString("account", "关联宽带").equals("关联宽带")
                && !preferences.getString("telphone", "验证手机号").equals("验证手机号")) {
            accountText.setVisibility(View.VISIBLE);
            accountText.setText(preferences.getString("account", "关联宽带"));
        } else {
            accountText.setVisibility(View.GONE);
            accountText.setText(preferences.getString("account", "关联宽带"));
        }

        unreadText = (TextView) root.findViewById(R.id.unreadmsg);
        String unRead = preferences.getString("unReadInformation", "");
        // The badge is hidden when no count is stored, when the count is "0", or when the phone is
        // still unverified, even if a count exists.
        if (unRead.equals("") || unRead.equals("0") || preferences.getString("telphone", "验证手机号").equals("验证手机号"))
            unreadText.setVisibility(View.GONE);
        else {
            unreadText.setVisibility(View.VISIBLE);
            unreadText.setText(preferences.getString("unReadInformation", ""));
        }

        phoneText = (TextView) root.findViewById(R.id.menu_name);
        // A stored phone equal to the placeholder default means the phone is unverified, so the
        // unverified background is shown instead of a number.
        if (preferences.getString("telphone", "验证手机号").equals("验证手机号")) {
            Log.e("shuy", "1111");
            phoneText.setBackgroundResource(R.mipmap.menu_phone_unverified_bg);
        } else {
            phoneText.setBackgroundResource(0);
            phoneText.setText(preferences.getString("telphone", "验证手机号"));
        }

        // Every clickable view gets its own MenuClickListener instance, and all of them point back
        // to this fragment.
        phoneText.setOnClickListener(new MenuClickListener(this));
        accountText.setOnClickListener(new MenuClickListener(this));

        diagnosisLayout = (RelativeLayout) root.findViewById(R.id.diagnosis_layout);
        diagnosisLayout.setOnClickListener(new MenuClickListener(this));

        informationLayout = (RelativeLayout) root.findViewById(R.id.information_layout);
        informationLayout.setOnClickListener(new MenuClickListener(this));

        buildingLayout = (RelativeLayout) root.findViewById(R.id.building_layout);
        buildingLayout.setOnClickListener(new MenuClickListener(this));

        onlineLayout = (RelativeLayout) root.findViewById(R.id.online_layout);
        onlineLayout.setOnClickListener(new MenuClickListener(this));

        queryLayout = (RelativeLayout) root.findViewById(R.id.query_layout);
        queryLayout.setOnClickListener(new MenuClickListener(this));

        fittingLayout = (RelativeLayout) root.findViewById(R.id.fitting_layout);
        fittingLayout.setOnClickListener(new MenuClickListener(this));

        // Compares the texts now displayed, so the avatar shows as logged in only if account and
        // phone are both set and "login" is not the default "fail".
        if (accountText.getText().equals("关联宽带") || phoneText.getText().equals("验证手机号") || preferences.getString("login", "fail").equals("fail"))
            avatarView.setBackgroundResource(R.mipmap.menu_avatar_default);
        else
            avatarView.setBackgroundResource(R.mipmap.menu_avatar_logged_in);

    }

    /**
     * Logs a "message" event and posts the stored "userhId" as userid; with no stored id the
     * default 0 is sent as "0". The reply arrives under request code 20504.
     */
    final void loadMessages() {
        MobclickAgent.onEvent(getActivity(), "message");
        Map<String, String> body = new HashMap<String, String>();
        Log.e("cy", "" + preferences.getInt("userhId", 0));
        body.put("userid", "" + preferences.getInt("userhId", 0));

        RequestUtils.startPostWithProgressRequest(getActivity(), messageHandler, body, "/msg/getByUserid.htm", 20504);
    }

    /**
     * Posts the user id to fetch account location data; the reply, under code 20202, opens
     * Personal_InformationActivity with the extracted data.
     */
    private void loadLocation() {
        Map<String, String> body = new HashMap<String, String>();
        body.put("userid", "" + preferences.getInt("userhId", 0));
        RequestUtils.startPostWithProgressRequest(getActivity(), messageHandler, body, "/account/getloc.htm", 20202);
    }

    /**
     * Returns true only when the action can go ahead now. On Wi-Fi it proceeds; on mobile data it
     * proceeds only after earlier consent, otherwise it shows a dialog tagged with menuId and
     * returns false; with no network it opens WifiConnectActivity and finishes the host activity.
     */
    final boolean checkNetwork(int menuId) {
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isOpenWifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
        NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
        WifiManager wifiManager = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // A device without a mobile radio has no mobile network info.
        boolean isMobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null
                && connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
        boolean networkReady = false;
        // A connecting Wi-Fi counts only if the system also reports an active network.
        if (isOpenWifi && activeNetInfo != null) {
            //openWifi
            networkReady = true;
        } else if (isMobile) {

            SharedPreferences preferences;
            preferences = getActivity().getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);

            // The default "0" means the user has not yet agreed to mobile data; handleMenuAction
            // stores "1", so later checks skip the dialog.
            if ("0".equals(preferences.getString("ismobilecom", "0"))) {
                // ask whether to go on over the mobile network; the answer comes back as message 900
                DialogHelper.showCustomDialog(getActivity(), messageHandler, "wifi已关闭提示", "是否使用移动网络继续余下所有操作", "开启wifi", "使用", 900, menuId);
                // Returns false so the caller stops; the action id goes to the dialog and is
                // replayed through message 900.
                return networkReady;
            } else {
                //use mobile
                networkReady = true;
            }

        } else {
            //no network
            Intent intent = new Intent();
            // Without any network the menu cannot continue, so the Wi-Fi setup screen replaces the
            // current activity.
            intent.setClass(getActivity(), WifiConnectActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
        return networkReady;
    }

    /**
     * With an associated account, location data is fetched first and the activity opens from the
     * 20202 reply. Without one, it opens at once with the marker "noAccount".
     */
    final void gotoPersonalInfo() {
        if (!preferences.getString("account", "关联宽带").equals("关联宽带")) {
            loadLocation();
        } else {
            Intent intent = new Intent();
            intent.putExtra("accountData", "noAccount");
            intent.setClass(getActivity(), Personal_InformationActivity.class);
            getActivity().startActivity(intent);
        }
    }

    /**
     * Registers for the five state broadcasts MenuReceiver handles; the matching unregister is in
     * onDestroy.
     */
    private void registerReceivers() {
        stateReceiver = new MenuReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("LOGOUT_CHANGED_ACTION");
        intentFilter.addAction("LOGIN_ACTION");
        intentFilter.addAction("CHANGE_INFORMATION");
        intentFilter.addAction("ASSOCIATED_ACCOUNT");
        intentFilter.addAction("NO_ASSOCIATED_ACCOUNT");
        getActivity().registerReceiver(stateReceiver, intentFilter);
    }

    /**
     * Replays a menu action after the user chose mobile data in the dialog, using the same ids the
     * click listener passes to checkNetwork (1 account, 2 phone, 3 information, 4 online, 5
     * fitting, 6 avatar), but without another network check.
     */
    public void handleMenuAction(int actionType) {
        preferences = getActivity().getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
        // Records consent to mobile data with a synchronous commit, so the next checkNetwork call
        // proceeds without asking.
        preferences.edit().putString("ismobilecom", "1").commit();
        Intent intent = new Intent();
        if (actionType == 1) {
            //(R.id.menu_account)
            if (preferences.getString("account", "关联宽带").equals("关联宽带")) {
                intent.setClass(getActivity(), login_associated_account.class);
                intent.putExtra("gotoFlag", "check");
                getActivity().startActivity(intent);
            }

        } else if (actionType == 2) {
            //menu name telphone
            if (preferences.getString("telphone", "验证手机号").equals("验证手机号")) {
                intent.setClass(getActivity(), login_check_telphone.class);
                getActivity().startActivity(intent);
                ((MyApplication) getActivity().getApplication()).setUserInfo("testtelphone");
            } else {
                gotoPersonalInfo();
            }
        } else if (actionType == 3) {
            //information
            if (preferences.getString("telphone", "验证手机号").equals("验证手机号")) {
                Toast.makeText(getActivity(), "请验证登录后，再操作", Toast.LENGTH_LONG).show();
                intent.setClass(getActivity(), login_check_telphone.class);
                getActivity().startActivity(intent);
                ((MyApplication) getActivity().getApplication()).setUserInfo("information");
            } else {
                loadMessages();
            }
        } else if (actionType == 4) {
            //online
            if (preferences.getString("telphone", "验证手机号").equals("验证手机号")) {
                Toast.makeText(getActivity(), "请关联宽带后，再操作", Toast.LENGTH_LONG).show();
                intent.setClass(getActivity(), login_check_telphone.class);
                getActivity().startActivity(intent);
                ((MyApplication) getActivity().getApplication()).setUserInfo("online");
            } else {
                intent.setClass(getActivity(), OnlineActivity.class);
                getActivity().startActivity(intent);
                MobclickAgent.onEvent(getActivity(), "feedBack");
            }
        } else if (actionType == 5) {
            //fitting
            intent.setClass(getActivity(), FittingActivity.class);
            getActivity().startActivity(intent);
        } else if (actionType == 6) {
            //menu icon
            if (preferences.getString("telphone", "验证手机号").equals("验证手机号")) {
            } else {
                gotoPersonalInfo();
            }
        }
    }


    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);

        switch (msg.what) {
            // Logged out: resets the phone to the unverified look and placeholder text, hides the
            // account text, and shows the default avatar.
            case 101:
                phoneText.setBackgroundResource(R.mipmap.menu_phone_unverified_bg);
                phoneText.setText("验证手机号");
                accountText.setVisibility(View.GONE);
                avatarView.setBackgroundResource(R.mipmap.menu_avatar_default);
                break;

            // Logged in: shows the stored phone without the unverified background, but the avatar
            // stays default until an account is associated.
            case 102:
                phoneText.setBackgroundResource(0);
                avatarView.setBackgroundResource(R.mipmap.menu_avatar_default);
                phoneText.setText(preferences.getString("telphone", "验证手机号"));
                break;

            // Account associated: the avatar switches to logged in, and the account text is hidden
            // and reset to the placeholder.
            case 103:
                phoneText.setBackgroundResource(0);
                avatarView.setBackgroundResource(R.mipmap.menu_avatar_logged_in);
                accountText.setVisibility(View.GONE);
                phoneText.setText(preferences.getString("telphone", "验证手机号"));
                accountText.setText("关联宽带");
                break;

            // No associated account: the account prompt becomes visible with the placeholder text,
            // and the avatar returns to default.
            case 104:
                phoneText.setBackgroundResource(0);
                accountText.setVisibility(View.VISIBLE);
                accountText.setText("关联宽带");
                avatarView.setBackgroundResource(R.mipmap.menu_avatar_default);
                break;


            case 20504:
                // arg1 is checked for 200 before the body is parsed; any other value ignores the
                // reply.
                if (200 == (msg.arg1)) {
                    try {
                        JSONObject jsonObject = new JSONObject((String) msg.obj);
                        Intent intent = new Intent();
                        // A body code of 200 shows the server message and passes the extracted
                        // data. Any other code shows a "no messages" toast and passes the literal
                        // string "null", so the list activity opens either way.
                        if (200 == jsonObject.getInt("code")) {
                            Toast.makeText(getActivity(), jsonObject.getString("message"), Toast.LENGTH_SHORT).show();
                            intent.putExtra("data", JsonParser.extractData((String) msg.obj));
                        } else {
                            Toast.makeText(getActivity(), "您暂未收到任何消息", Toast.LENGTH_SHORT).show();
                            intent.putExtra("data", "null");
                        }
                        intent.setClass(getActivity(), Information_ListActivity.class);
                        getActivity().startActivity(intent);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;

            case 20202:
                if (200 == (msg.arg1)) {
                    // Stores the extracted data in accountData before forwarding it, so the field
                    // keeps the latest location reply.
                    accountData = JsonParser.extractData(msg.obj.toString());
                    Intent intent = new Intent();
                    intent.putExtra("accountData", accountData);
                    intent.setClass(getActivity(), Personal_InformationActivity.class);
                    getActivity().startActivity(intent);
                }
                break;

            case 900:

                // Dialog answer: arg1 1 turns Wi-Fi on, and the pending action is then dropped;
                // arg1 0 replays the action.
                if (msg.arg1 == 1) {
                    WifiManager wificontrol = (WifiManager) getActivity().getSystemService(Context.WIFI_SERVICE);
                    wificontrol.setWifiEnabled(true);

                } else if (msg.arg1 == 0) {
                    // arg2 is used as the action id, matching the ids the click handlers pass to
                    // checkNetwork.
                    handleMenuAction(msg.arg2);
                }

                break;
        }
        // Always returns false after handling, whatever the message code.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentParam1 = getArguments().getString("param1");
            fragmentParam2 = getArguments().getString("param2");
        }

        // The receiver is registered here, before any view exists, and it stays registered until
        // onDestroy.
        registerReceivers();

        // Turns off automatic activity duration tracking in the analytics library, so the
        // onPageStart/onPageEnd calls in onResume and onPause mark this page instead.
        MobclickAgent.openActivityDurationTrack(false);
    }

    @Override
    public void onDestroy() {
        // The receiver is unregistered before super.onDestroy, while getActivity() is still used
        // to reach it.
        if (stateReceiver != null) {
            getActivity().unregisterReceiver(stateReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("测速主界面");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("测速主界面");
    }
}
