/*
 * Back button of the search result screen; it finishes the screen without sending a bind or add
 * request.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.view.View;

/**
 * 返回按钮的点击事件监听器
 */
class SureFinishClickListener implements View.OnClickListener {

    final sure_associated_account owner;

    SureFinishClickListener(sure_associated_account owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
