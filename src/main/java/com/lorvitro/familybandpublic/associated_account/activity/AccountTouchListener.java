/*
 * Replaces the system keyboard with the custom one whenever the broadband account field is
 * touched.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.os.Build;
import android.text.InputType;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.lang.reflect.Method;

/**
 * 点击宽带账号输入框时，屏蔽系统键盘并显示自定义键盘
 */
class AccountTouchListener implements View.OnTouchListener {

    final login_associated_account owner;

    AccountTouchListener(login_associated_account owner) {
        this.owner = owner;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Up to API level 10 the system keyboard is suppressed by clearing the input type. Later
        // levels hide it for the window and call setShowSoftInputOnFocus(false) by reflection, and
        // a failed lookup is only printed.
        if (Build.VERSION.SDK_INT <= 10) {
            owner.accountInput.setInputType(InputType.TYPE_NULL);
        } else {
            owner.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> clazz = EditText.class;
                Method method = clazz.getMethod("setShowSoftInputOnFocus", boolean.class);
                method.setAccessible(true);
                method.invoke(owner.accountInput, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.owner.accountHelper.show();
        // Returning false leaves the touch unconsumed, so the field still takes focus and places
        // its cursor.
        return false;
    }

}
