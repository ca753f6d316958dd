/*
 * Validates the account typed into addNew_associated_account when confirm is clicked, and chooses
 * between a toast, an inline error and opening sure_associated_account.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;

class AddAccountConfirmListener implements View.OnClickListener{

	final addNew_associated_account owner;
	final TextView warningView;

	
	AddAccountConfirmListener(addNew_associated_account owner, TextView warningView)
	{
		this.owner = owner;
		this.warningView = warningView;
	}
	
	
	@Override
	public void onClick(View v) {
		// Empty input shows a centered toast and keeps the user on the page.
		if(owner.accountInput.getText().toString().equals("")){
			
			Toast toast = Toast.makeText(owner.getApplicationContext(), "账号不能为空", Toast.LENGTH_LONG);
			toast.setGravity(Gravity.CENTER, 0, 0);
			toast.show();
			
		}else if(owner.accountInput.getText().toString().equals("123")){
			 
			// The literal "123" is the only input that gets the error background and warning;
			// every other non-empty value goes on to sure_associated_account.
			owner.accountInput.setBackgroundResource(R.mipmap.input_error_bg);
			warningView.setVisibility(View.VISIBLE);
		}else{
				Intent intent = new Intent();
				intent.setClass(owner, sure_associated_account.class);
				owner.startActivity(intent);								
		}
	}
}
