/*
 * Hides the custom keyboard when the area around the account field is tapped; it is the
 * counterpart of AccountTouchListener, which shows it.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.view.View;

/**
 * 该监听器用于在点击宽带账号布局时，隐藏自定义键盘
 */
class OpenAccountPickerClickListener implements View.OnClickListener {
    final login_associated_account owner;

    OpenAccountPickerClickListener(login_associated_account owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.accountHelper.hide();
    }
}
