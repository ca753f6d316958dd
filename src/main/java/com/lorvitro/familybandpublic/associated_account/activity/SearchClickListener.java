/*
 * Validates the typed account or phone number. When it passes, it posts a search to
 * /account/localsearch.htm with code 20201, which login_associated_account.handleMessage turns
 * into the result screen on a 200 reply. The checks run in order: empty text, the literal 123,
 * then checkAccount.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.common.RequestUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 搜索宽带账号按钮点击事件监听器
 */
class SearchClickListener implements View.OnClickListener {

    final login_associated_account owner;
    /**
     * Error hint shown in the 123 case; AccountInputWatcher is given the same view.
     */
    final TextView hintView;

    SearchClickListener(login_associated_account owner, TextView hintView) {
        this.owner = owner;
        this.hintView = hintView;
    }

    @Override
    public void onClick(View v) {
        // The analytics event is logged on every click, before any check runs.
        MobclickAgent.onEvent(owner, "Person");
        //账号为空，提示不能为空
        if(owner.accountInput.getText().toString().equals("")) {
            Toast toast  = Toast.makeText(owner.getApplicationContext(),  "账号不能为空", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else if (owner.accountInput.getText().toString().equals("123")) {//账号输入“123”时，显示错误提示
            owner.accountInput.setBackgroundResource(R.drawable.edittext_error_bg);
            hintView.setVisibility(View.VISIBLE);
        } else if (owner.checkAccount(owner.accountInput.getText().toString())) {//检查账号或手机号码的合法性，合法

            // checkAccount shows its own toast on failure, so nothing more happens here in that
            // case. Check mode searches by account alone; otherwise the stored user id, defaulting
            // to 0, is also sent as text.
            if (owner.gotoFlag.equals("check")) {
                Map<String,String> params = new HashMap<String, String>();
                params.put("account", owner.accountInput.getText().toString());
                RequestUtils.startPostRequest(owner, owner.messageHandler, params, "/account/localsearch.htm", 20201);//gotoFlag为"check"时，只按账号搜索
            } else {
                SharedPreferences preferences = owner.getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
                Map<String, String> params = new HashMap<>();
                params.put("userid", "" + preferences.getInt("userhId", 0));
                params.put("account", owner.accountInput.getText().toString());
                RequestUtils.startPostRequest(owner, owner.messageHandler, params, "/account/localsearch.htm", 20201);
            }
        }
    }
}
