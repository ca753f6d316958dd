/*
 * Watches the phone field to keep it at 11 characters or fewer, and enables the send-code button
 * only when it holds exactly 11.
 */
package com.lorvitro.familybandpublic.login.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;

class PhoneLimitWatcher implements TextWatcher {

	private CharSequence text;

	int selectionStart;

	int selectionEnd;

	final login_check_telphone owner;

	PhoneLimitWatcher(login_check_telphone owner) {
		this.owner = owner;

	}

	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		text = s;
	}

	public void afterTextChanged(Editable s) {

		// Beyond 11 characters, the character before the cursor is removed along with any
		// selection. For example, a 12th digit typed at the end with the cursor at 12 deletes the
		// range 11..12, and the cursor is put back at 11.
		if (text.length() > 11) {

			selectionStart = owner.phoneEdit.getSelectionStart();
			selectionEnd = owner.phoneEdit.getSelectionEnd();

			System.out.println(selectionStart + "-------" + selectionEnd);

			Toast toast = Toast.makeText(owner.getApplicationContext(),
					"只能输入11位数字", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			// 删除
			s.delete(selectionStart - 1, selectionEnd);
			int tempSelection = selectionStart -1;

			// setText fires this watcher again, and with 11 characters that second pass enables
			// the code button.
			owner.phoneEdit.setText(s);
			owner.phoneEdit.setSelection(tempSelection);

		} else if (text.length() == 11) {

			owner.codeButton.setBackgroundResource(R.drawable.btn_code);
			owner.codeButton.setEnabled(true);

		} else if (text.length() < 11) {

			owner.codeButton.setBackgroundResource(R.mipmap.btn_code_disabled);
			owner.codeButton.setEnabled(false);
		}
	}

}
