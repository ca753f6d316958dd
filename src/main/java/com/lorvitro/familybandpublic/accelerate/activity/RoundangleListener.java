/*
 * Shifts each rotation angle by 43.5 before passing it to the dial; for example, -10 becomes 33.5.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import com.lorvitro.familybandpublic.anim.RotationListener;

class RoundangleListener implements RotationListener {
	final AccelerateActivity activity;

	RoundangleListener(AccelerateActivity activity) {
	  this.activity = activity;
	}

	@Override
	public void onRotate(float degrees) {
		// An angle of exactly -43.5 is nudged so that the dial gets about 0.01 instead of 0.
		if (degrees == -43.5f) {
			degrees += 0.01f;
		}
		activity.dialView.setRoundangleto(degrees + 43.5f);
	}
}
