/*
 * Click listener for the back area of addNew_associated_account; it only finishes that activity.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.view.View;

class AddAccountBackListener implements View.OnClickListener{

	final addNew_associated_account owner;

	AddAccountBackListener(addNew_associated_account owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {

		owner.finish();
	}
}
