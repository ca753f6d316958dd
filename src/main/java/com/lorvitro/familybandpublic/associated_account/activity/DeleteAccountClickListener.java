/*
 * Posts the unbind request for the accounts selected on the edit screen.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.lorvitro.familybandpublic.common.RequestUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 删除关联宽带账号按钮点击事件监听器
 */
class DeleteAccountClickListener implements View.OnClickListener {

    final delete_associated_acoount owner;

    DeleteAccountClickListener(delete_associated_acoount owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String h_jkids = owner.getSelectedJkIds();
        // An empty string means no row is selected. Otherwise only the last character is cut, so
        // the id string must end in exactly one single-character separator.
        if (!h_jkids.equals("")) {
            //去掉末尾的分隔符
            h_jkids = h_jkids.substring(0, h_jkids.length() - 1);
            SharedPreferences preferences = owner.getSharedPreferences("familybandpublic", Context.MODE_PRIVATE);
            Map<String, String> params = new HashMap<>();
            JSONObject json = new JSONObject();
            // The user id defaults to 0 when none is stored; a JSONException is only printed, and
            // the request still goes out.
            try {
                json.put("h_userId", preferences.getInt("userhId", 0));
                json.put("h_jkId", h_jkids);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The JSON travels as a single form field, parame, and the reply reaches the owner's
            // handler as code 20204.
            params.put("parame", json.toString());
            RequestUtils.startPostRequest(owner, owner.messageHandler, params, "/account/unBind.htm", 20204);
        } else {
            Toast.makeText(owner, "你还没有选择要删除的宽带账号", Toast.LENGTH_SHORT).show();
        }
    }
}
