/*
 * Bind button. Check mode posts to the bind endpoint with code 20203, newAccount mode posts to the
 * add endpoint with code 20207, and any other flag does nothing;
 * sure_associated_account.handleMessage handles both codes.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.view.View;

/**
 * 绑定选中账号按钮的点击事件监听器
 */
class ConfirmClickListener implements View.OnClickListener {

    final sure_associated_account owner;

    ConfirmClickListener(sure_associated_account owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if(owner.gotoFlag.equals("check")) {
            owner.postRequest("/account/bind.htm", 20203);
        } else if (owner.gotoFlag.equals("newAccount")) {
            owner.postRequest("/account/addbindaccount.htm", 20207);
        }
    }
}
