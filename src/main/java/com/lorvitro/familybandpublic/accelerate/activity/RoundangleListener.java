package com.lorvitro.familybandpublic.accelerate.activity;

import com.lorvitro.familybandpublic.anim.RotationListener;

class RoundangleListener implements RotationListener {
	final AccelerateActivity activity;

	RoundangleListener(AccelerateActivity activity) {
	  this.activity = activity;
	}

	@Override
	public void onRotate(float degress) {
		// An input of -43.5 reaches the dial as 0.01 rather than 0; an input of 0 reaches it as
		// 43.5.
		if (degress == -43.5f) {
			degress += 0.01f;
		}
		activity.dialView.setRoundangleto(degress + 43.5f);
	}
}
