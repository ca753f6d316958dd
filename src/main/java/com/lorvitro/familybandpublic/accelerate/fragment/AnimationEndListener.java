/*
 * Listens to the first screen's rotation animation. Its start launches the progress and speed
 * threads, which reach the fragment through this listener's field. Its end sets the status text
 * and reveals the done label.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.view.View;
import android.view.animation.Animation;

class AnimationEndListener implements Animation.AnimationListener {
	final AccelerateFragment fragment;

	AnimationEndListener(AccelerateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onAnimationEnd(final Animation animation) {
		// Fires about ten seconds after the start, close to when the three threads post their last
		// values.
		this.fragment.statusText.setText("网络连接正常");
		this.fragment.doneText.setVisibility(View.VISIBLE);
	}

	@Override
	public void onAnimationRepeat(final Animation animation) {

	}

	@Override
	public void onAnimationStart(final Animation animation) {
		// background threads post progress and speed updates through the handler
		new Thread(new ProgressRunnable(this)).start();
		new Thread(new FirstSpeedRunnable(this)).start();
		new Thread(new SecondSpeedRunnable(this)).start();
	}
}
