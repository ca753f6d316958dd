/*
 * Closes the edit screen without sending any unbind request and returns to the screen that started
 * it.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.view.View;

/**
 * 编辑关联宽带账号返回按钮点击事件监听器
 */
class DeleteFinishClickListener implements View.OnClickListener {

    final delete_associated_acoount owner;

    DeleteFinishClickListener(delete_associated_acoount owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
