/*
 * Reverses the browser-login layout set up by WebFallbackCallback: the close image and refresh
 * layout are shown again, while the web view and close text are hidden.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.view.View;

class BackToSpeedClickListener implements View.OnClickListener {
	final WebFallbackCallback owner;

	BackToSpeedClickListener (WebFallbackCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		owner.activity.closeImage.setVisibility(View.VISIBLE);

		owner.activity.swipeRefresh.setVisibility(View.VISIBLE);
		owner.activity.webView.setVisibility(View.GONE);
		
		owner.activity.closeText.setVisibility(View.GONE);
	}
}
