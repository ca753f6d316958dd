/*
 * Click listener for the skip area of addNew_associated_account. It opens AccelerateActivity
 * without finishing the current screen, which stays on the back stack.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.content.Intent;
import android.view.View;

import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;

class AddAccountSkipListener implements View.OnClickListener{

	final addNew_associated_account owner;

	AddAccountSkipListener(addNew_associated_account owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		
		Intent intent = new Intent();
		intent.setClass(owner, AccelerateActivity.class);
		owner.startActivity(intent);
	}
}
