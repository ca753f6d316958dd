/*
 * Skip button. It runs skipAndGoAccelerate, which acts only in check mode, and then always
 * finishes this screen.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.view.View;

/**
 * 跳过按钮点击事件监听器
 */
class SkipClickListener implements View.OnClickListener {

    final login_associated_account owner;

    SkipClickListener(login_associated_account owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.skipAndGoAccelerate();
        owner.finish();
    }
}
