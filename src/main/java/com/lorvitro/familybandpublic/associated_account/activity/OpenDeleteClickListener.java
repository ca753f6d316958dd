/*
 * Opens the edit screen and hands it the owner's current account list as a Serializable extra, so
 * the runtime list type must implement Serializable; the list is not checked for emptiness.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * 跳转到编辑关联宽带账号按钮点击事件监听器
 */
class OpenDeleteClickListener implements View.OnClickListener {

    final associated_account_list owner;

    OpenDeleteClickListener(associated_account_list owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("accountList", (Serializable) owner.accountList);
        intent.setClass(owner, delete_associated_acoount.class);
        owner.startActivity(intent);
    }
}
