/*
 * Opens login_associated_account from Personal_InformationActivity with gotoFlag set to check. It
 * is attached to the link-account text, which is only made visible when no accounts were parsed
 * and accountData was not the string null.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Intent;
import android.view.View;

import com.lorvitro.familybandpublic.associated_account.activity.login_associated_account;

class OpenLoginAccountListener implements View.OnClickListener {

	final Personal_InformationActivity activity;

	OpenLoginAccountListener(Personal_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, login_associated_account.class);
		intent.putExtra("gotoFlag", "check");
		activity.startActivity(intent);
	}

}
