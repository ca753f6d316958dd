/*
 * Click listener that closes its QueryActivity; it is attached to the back area of the title bar.
 */
package com.lorvitro.familybandpublic.coveringquery.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
	final QueryActivity activity;
	
	BackClickListener(QueryActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View view) {
		activity.finish();
	}
}
