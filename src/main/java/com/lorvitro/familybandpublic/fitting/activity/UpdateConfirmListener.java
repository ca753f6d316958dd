/*
 * Serves as the positive button of the mobile-data prompt: it parses the AboutActivity's
 * latestResponse, reached through the parent listener, and passes it to UpdateChecker.checkUpdate.
 * There is no string null check here, and a parse failure is only printed.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.DialogInterface;

import com.lorvitro.familybandpublic.common.UpdateChecker;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateConfirmListener implements DialogInterface.OnClickListener {

	final UpdateClickListener parent;

	UpdateConfirmListener(UpdateClickListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		try {
			UpdateChecker.checkUpdate(parent.activity, new JSONObject(parent.activity.latestResponse),
					parent.activity.messageHandler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
