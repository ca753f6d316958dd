/*
 * Shows the accounts found by a search, lets the user pick one, and posts either a bind or an add
 * request for it. onCreate parses accountData into a list of maps, removes the entries of the
 * passed list outside check mode, and initializes the selection from row 0. SureItemClickListener
 * updates the selection, and ConfirmClickListener calls postRequest. handleMessage reacts to the
 * two reply codes: a bind stores the chosen account and its bandwidth in preferences and moves to
 * the accelerate screen, while an add broadcasts ADD_ACCOUNT and returns.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.adapter.BandAccountAdapter;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.lorvitro.familybandpublic.common.JsonParser;
import com.lorvitro.familybandpublic.common.RequestUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class sure_associated_account extends BaseActivity {

    private ListView listView = null;
    /**
     * Holds check or newAccount; read in onCreate and used by ConfirmClickListener and the
     * analytics page names.
     */
    String gotoFlag;

    private ImageView backIcon;
    TextView accountText;
    private LinearLayout backLayout;
    private Button bindButton;

    private String accountData;//搜索到的宽带账号数据
    /**
     * selectedIndex starts at 0, matching the row used to initialize the selection in onCreate;
     * selectedJkId is the value posted as h_jkId.
     */
    int selectedIndex, selectedJkId;//选中的宽带账号在列表中的索引和h_jkId
    /**
     * Raw list of maps keyed band_account, h_jkId and bandSize, as read by this class and
     * SureItemClickListener.
     */
    List accountList;//解析json获得的宽带账号列表

    private SharedPreferences preferences = null;
    BandAccountAdapter accountAdapter;

    /**
     * 初始化页面
     */
    private void initViews() {
        listView = (ListView) findViewById(R.id.lv);
        TextView headTextView = (TextView) findViewById(R.id.head_right_text);
        headTextView.setVisibility(View.INVISIBLE);

        accountText = (TextView) findViewById(R.id.head_center_text);
        // The header's center text also serves as the chosen-account display. This placeholder
        // remains only when the list is empty or its first band_account is null.
        accountText.setText("13800000000@band.example");

        backIcon = (ImageView) findViewById(R.id.head_back_icon);
        bindButton = (Button) findViewById(R.id.associated_btn);
        bindButton.setOnClickListener(new ConfirmClickListener(this));
        backLayout = (LinearLayout) findViewById(R.id.head_back_layout);
        backLayout.setOnClickListener(new SureFinishClickListener(this));
    }

    /**
     * 发送绑定宽带账号请求或是添加宽带账号请求
     * @param whichInterface 如果是绑定账号请求，则内容为"/account/bind.htm"；
     *                       如果是添加账号请求，则内容为"/account/addbindaccount.htm"
     * @param code 20203或20207
     */
    final void postRequest(String whichInterface, int code) {
        // Both ids go into one JSON object sent as the form field parame; a JSONException is only
        // printed, and the request is still posted.
        Map<String, String> params = new HashMap<>();
        JSONObject json = new JSONObject();
        try {
            json.put("h_userId", preferences.getInt("userhId", 0));
            json.put("h_jkId", selectedJkId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        params.put("parame", json.toString());
        RequestUtils.startPostRequest(this, messageHandler, params, whichInterface, code);
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what){
            case 20203://绑定宽带账号成功
                if (200 == msg.arg1) {
                    Intent intent = new Intent();
                    intent.setClass(this, AccelerateActivity.class);
                    // The stored account is band_account with its first five characters dropped,
                    // the same text shown in the header.
                    preferences.edit().putString("account", ("" + ((Map) accountList.get(selectedIndex)).get("band_account")).substring(5)).commit();
                    // Chosen row's bandwidth: "宽带带宽：20M" stores 20, "宽带带宽：未知" stores 0.
                    String bandSize = "" + ((Map) accountList.get(selectedIndex)).get("bandSize");
                    // Only the last character is removed before splitting on the full-width colon,
                    // so parts[1] must exist and, unless it is 未, must be plain digits for
                    // parseInt.
                    String[] parts = bandSize.substring(0, bandSize.length() - 1).split("：");
                    if ("未".equals(parts[1])) {
                        preferences.edit().putInt("broadBandSize", 0).commit();
                    } else {
                        preferences.edit().putInt("broadBandSize", Integer.parseInt(parts[1])).commit();
                    }
                    // The broadcast goes out before the accelerate screen starts, and finish()
                    // keeps this screen off the back stack.
                    sendBroadcast(new Intent("ASSOCIATED_ACCOUNT"));
                    startActivity(intent);
                    MobclickAgent.onEvent(this, "bindAccount");
                    finish();
                }
                break;
            case 20207://添加绑定宽带账号成功
                if(200 ==  msg.arg1) {
                    // AccountChangeReceiver turns ADD_ACCOUNT into message 400 on the account list
                    // screen's handler.
                    sendBroadcast(new Intent("ADD_ACCOUNT"));
                    MobclickAgent.onEvent(this, "addAccount");
                    finish();
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_associated_account);
        initViews();

        // Read after initViews; the listeners use gotoFlag only when clicked, so this order is
        // enough.
        gotoFlag = getIntent().getStringExtra("gotoFlag");
        accountData = getIntent().getStringExtra("accountData");
        if (preferences == null) {
            preferences = getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
        }
        //解析json数据，获取账号列表
        // No store is given: search rows are not bound yet, so the stored bandwidth stays; 确认关联
        // stores the chosen row's.
        accountList = JsonParser.parseAccounts(accountData, null);

        if (gotoFlag.equals("check")) {
            accountAdapter = new BandAccountAdapter(this, accountList, true);
        } else {
            List previousAccounts = (List)getIntent().getSerializableExtra("accountList");
            // removeAll compares maps with equals, so a found account is dropped only when every
            // key and value matches an entry of the passed list.
            accountList.removeAll(previousAccounts);
            // When nothing is left, the user is told, and the screen stays open with an empty
            // list.
            if (accountList.size() == 0) {
                accountList = new ArrayList();
                Toast.makeText(this, "该账号已无更多账号添加", Toast.LENGTH_LONG).show();
            }
            accountAdapter = new BandAccountAdapter(this, accountList, true);
        }
        //为列表添加Adapter
        listView.setAdapter(accountAdapter);
        //当列表中的某一项被选中时，更新标题和选中的宽带账号成员变量
        listView.setOnItemClickListener(new SureItemClickListener(this));
        //初始化成员变量
        if (accountList.size() > 0) {
            // Row 0 sets the initial selection to match selectedIndex 0. With an empty list,
            // selectedJkId keeps its default 0 and the header keeps the placeholder.
            selectedJkId = (Integer) ((Map) accountList.get(0)).get("h_jkId");
            if (((Map) accountList.get(0)).get("band_account") != null)
                accountText.setText(("" + ((Map) accountList.get(0)).get("band_account")).substring(5));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sure_associated_account, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (gotoFlag.equals("check")) {
            MobclickAgent.onPageEnd("首次关联宽带列表界面");
        } else {
            MobclickAgent.onPageEnd("添加未关联宽带列表界面");
        }
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gotoFlag.equals("check")) {
            MobclickAgent.onPageStart("首次关联宽带列表界面");
        } else {
            MobclickAgent.onPageStart("添加未关联宽带列表界面");
        }
        MobclickAgent.onResume(this);
    }
}
