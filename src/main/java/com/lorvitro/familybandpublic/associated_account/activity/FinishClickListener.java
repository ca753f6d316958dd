/*
 * Header back button of the account list screen; it only finishes the screen, with no broadcast or
 * request.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.view.View;

/**
 * 返回按钮点击事件监听器
 */
class FinishClickListener implements View.OnClickListener {

    final associated_account_list owner;

    FinishClickListener(associated_account_list owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
