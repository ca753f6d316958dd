/*
 * Screen where the user types a broadband account or an 11-digit phone number and searches for
 * matching accounts. gotoFlag, read from the starting intent, selects the mode: check, where skip
 * leads to the accelerate screen, or any other value, where an existing account list is forwarded
 * onward. The listener classes hold this activity and read its package-private fields when events
 * fire. A search reply arrives in handleMessage, which opens sure_associated_account with the
 * extracted data and closes this screen.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.lorvitro.familybandpublic.common.IdCardValidator;
import com.lorvitro.familybandpublic.common.JsonParser;
import com.lorvitro.familybandpublic.common.KeyboardHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 添加宽带账号界面
 */
public class login_associated_account extends BaseActivity {

    /**
     * Shared with the touch, search and watcher listeners, which read and restyle it directly.
     */
    EditText accountInput;
    private Button searchButton;
    private Context context;
    private Activity activity;
    private TextView skipView;

    /**
     * Custom keyboard for accountInput. It is created in onCreate after initViews, shown by
     * AccountTouchListener and hidden by OpenAccountPickerClickListener.
     */
    KeyboardHelper accountHelper;
    //跳转来源标志，为"check"或"newAccount"
    String gotoFlag;

    private LinearLayout skipLayout;
    private LinearLayout cancelLayout;

    /**
     * 初始化界面控件
     */
    private void initViews() {
        // The same error hint view is given to both the text watcher and the search listener.
        TextView erroHintView = (TextView) findViewById(R.id.erroHintView);
        TextView headerView = (TextView) findViewById(R.id.head_center_text);
        headerView.setText("添加关联宽带账号");
        TextView contentView = (TextView) findViewById(R.id.bind_hint_view);
        contentView.setText("可以直接通过输入宽带账号进行关联，或通过输入手机号码查找相关宽带账号进行关联");

        ImageView backIcon = (ImageView) findViewById(R.id.head_back_icon);
        skipView = (TextView) findViewById(R.id.head_right_text);
        skipView.setText("跳过");
        skipView.setVisibility(View.VISIBLE);

        accountInput = (EditText)findViewById(R.id.associatedInput);
        searchButton = (Button)findViewById(R.id.searchButton);
        RelativeLayout associatedLayout = (RelativeLayout)findViewById(R.id.associated_account_layout);
        associatedLayout.setOnClickListener(new OpenAccountPickerClickListener(this));

        // Touching the field shows the custom keyboard instead of the system one.
        accountInput.setOnTouchListener(new AccountTouchListener(this));
        accountInput.addTextChangedListener(new AccountInputWatcher(this, erroHintView));

        searchButton.setOnClickListener(new SearchClickListener(this, erroHintView));

        skipLayout = (LinearLayout) findViewById(R.id.head_right_layout);
        skipLayout.setVisibility(View.VISIBLE);
        skipLayout.setOnClickListener(new SkipClickListener(this));

        cancelLayout = (LinearLayout) findViewById(R.id.head_back_layout);
        cancelLayout.setOnClickListener(new BackClickListener(this));
    }

    /**
     * 跳转到搜索到的账户列表界面
     * @param msg 接口返回的json字符串
     */
    private void startSureActivity(Message msg) {
        // Forwarding the previous list only outside check mode lets the result screen remove those
        // accounts from its results; finish() takes this screen off the back stack.
        Intent intent = new Intent();
        intent.setClass(this, sure_associated_account.class);
        intent.putExtra("gotoFlag", gotoFlag);
        if (!gotoFlag.equals("check")) {
            intent.putExtra("accountList", getIntent().getSerializableExtra("accountList"));
        }

        //从json字符串中提取关键信息，添加到intent中
        intent.putExtra("accountData", JsonParser.extractData(msg.obj.toString()));
        startActivity(intent);
        finish();
    }

    /**
     * 通过正则表达式判断输入的是否是手机号码
     * @param telephone 手机号码
     * @return 如果是手机号码，返回true，否则返回false
     */
    private boolean isPhoneNumber(String telephone) {
        // matches() must cover the whole input, so exactly eleven digits pass: 13800000000 gives
        // true, and a twelve-digit string gives false.
        Pattern p = Pattern.compile("^[\\d]{11}");
        Matcher m = p.matcher(telephone);
        return m.matches();
    }

    /**
     * 如果gotoFlag为"check"，则发送广播并跳转到加速界面，否则不做操作
     */
    final void skipAndGoAccelerate() {
        // In any other mode nothing happens here, and the callers still finish the screen,
        // returning to whichever screen started it.
        if (gotoFlag.equals("check")) {
            Intent intent = new Intent();
            intent.setClass(this, AccelerateActivity.class);
            sendBroadcast(new Intent("NO_ASSOCIATED_ACCOUNT"));
            startActivity(intent);
        }
    }

    /**
     * 检查账号、手机号码的合法性
     * @param account 账号、手机号码
     * @return 是，合法；否，不合法
     */
    final boolean checkAccount(String account) {
        // A phone number passes without further checks. Anything else must get exactly success
        // back from IdCardValidator; otherwise that message appears as a centered long toast.
        if(!isPhoneNumber(account)) {//不是手机号码
            String message = IdCardValidator.validate(account);
            if(!message.equals("success")){
                Toast toast  = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();

                return false;
            }
        }
        return true;
    }

    @Override
    public boolean handleMessage(Message msg) {
        super.handleMessage(msg);
        // 20201 is the search code posted by SearchClickListener and opens the results only when
        // arg1 is 200; 20206 opens them with no status check.
        switch (msg.what){
            case 20201:
                if (200 == msg.arg1) {
                    startSureActivity(msg);
                }
                break;
            case 20206:
                startSureActivity(msg);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_associated_account);
        // gotoFlag must be present, because every later mode check calls equals on it.
        gotoFlag = getIntent().getStringExtra("gotoFlag");
        initViews();

        context = this;
        activity = this;
        // Created last, after initViews has bound accountInput; the listeners reach it through the
        // field only when events fire.
        accountHelper=new KeyboardHelper(activity,context,accountInput);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_login_associated_account, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // The page names differ by mode, so analytics separates first binding from adding an
        // account.
        if (gotoFlag.equals("check")) {
            MobclickAgent.onPageEnd("关联宽带界面");
        } else {
            MobclickAgent.onPageEnd("添加宽带界面");
        }
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (gotoFlag.equals("check")) {
            MobclickAgent.onPageStart("关联宽带界面");
        } else {
            MobclickAgent.onPageStart("添加宽带界面");
        }
        MobclickAgent.onResume(this);
    }
}
