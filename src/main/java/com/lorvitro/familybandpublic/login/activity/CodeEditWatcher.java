/*
 * Every callback is empty, so attaching this watcher leaves the field's text and state exactly as
 * typed.
 */
package com.lorvitro.familybandpublic.login.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Watches the code field. The code's length is the service's to decide, so nothing is cut here;
 * LoginClickListener checks only that the field is filled.
 */
class CodeEditWatcher implements TextWatcher {

	CodeEditWatcher(login_check_telphone owner) {
	}

	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	public void afterTextChanged(Editable s) {
	}
}
