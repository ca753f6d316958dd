/*
 * Snapshots the field's background and the hint's visibility at construction and restores both
 * after every text change; the two owner constructors only pick out each screen's accountInput.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Undoes the error look that a refused "123" entry gives the account field: as soon as the text
 * changes, the hint goes back to how the screen started and the field gets its own background
 * again.
 */
class AccountInputWatcher implements TextWatcher {

    final EditText input;
    final Drawable inputBackground;
    final TextView hintView;
    final int hintVisibility;

    AccountInputWatcher(login_associated_account owner, TextView hintView) {
        this(owner.accountInput, hintView);
    }

    AccountInputWatcher(addNew_associated_account owner, TextView hintView) {
        this(owner.accountInput, hintView);
    }

    private AccountInputWatcher(EditText input, TextView hintView) {
        this.input = input;
        this.hintView = hintView;
        // Taken at construction, so the watcher must be created before the error look is applied,
        // or that look would be the one restored.
        inputBackground = input.getBackground();
        hintVisibility = hintView.getVisibility();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every change, including setText calls, so the restore also happens when code
        // fills the field.
        hintView.setVisibility(hintVisibility);
        input.setBackground(inputBackground);
    }
}
