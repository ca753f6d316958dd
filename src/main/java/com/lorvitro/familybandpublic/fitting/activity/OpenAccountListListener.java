/*
 * Opens the associated account list from Personal_InformationActivity on any click.
 * Personal_InformationActivity attaches this listener to its associate button, which it hides when
 * no account is stored.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Intent;
import android.view.View;

import com.lorvitro.familybandpublic.associated_account.activity.associated_account_list;

class OpenAccountListListener implements View.OnClickListener {

	final Personal_InformationActivity activity;

	OpenAccountListListener(Personal_InformationActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		intent.setClass(activity, associated_account_list.class);
		activity.startActivity(intent);
	}

}
