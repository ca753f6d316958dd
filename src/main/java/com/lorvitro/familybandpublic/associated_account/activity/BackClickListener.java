/*
 * Header back button. It runs skipAndGoAccelerate, which acts only in check mode, and then always
 * closes the screen, just as the skip button does.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.view.View;

/**
 * 添加关联宽带账号界面返回按钮点击事件监听器
 */
class BackClickListener implements View.OnClickListener {

    final login_associated_account owner;

    BackClickListener(login_associated_account owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.skipAndGoAccelerate();
        owner.finish();
    }
}
