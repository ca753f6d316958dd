/*
 * When the animation ends, the loading view is shown and the rocket and both cloud images are
 * removed; start and repeat events do nothing.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.view.View;
import android.view.animation.Animation;

class ViewAnimationListener implements Animation.AnimationListener {
	final AccelerateActivity activity;

	ViewAnimationListener(AccelerateActivity activity) {
	  this.activity = activity;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		// 在动画结束后，要进行此处的操作
		activity.loadingView.setVisibility(View.VISIBLE);
		// GONE rather than INVISIBLE, so these images also stop taking layout space.
		activity.rocketImage.setVisibility(View.GONE);
		activity.cloudImageLeft.setVisibility(View.GONE);
		activity.cloudImageRight.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
	}
}
