/*
 * Plays a sound during the launch animation. When the animation ends, it opens
 * AcceleratingActivity with the saved speeds, remaining time and accelerating flag, saves the last
 * update time, and starts the cloud fade.
 */
package com.lorvitro.familybandpublic.accelerate.activity;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.lorvitro.familybandpublic.R;

class StartAnimationListener implements Animation.AnimationListener {
	final AccelerateActivity activity;
	final MediaPlayer player;
	final AnimationDrawable drawable;
	final AlphaAnimation fadeAnimation;

	StartAnimationListener(AccelerateActivity activity, MediaPlayer player,
			AnimationDrawable drawable, AlphaAnimation fadeAnimation) {
		this.activity = activity;
		this.player = player;
		this.drawable = drawable;
		this.fadeAnimation = fadeAnimation;
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		player.stop();
		// Once released, the player cannot restart, so this listener supports a single run.
		player.release();
		Intent intent = new Intent();
		intent.setClass(activity, AcceleratingActivity.class);
		activity.saveSpeedEnabled = false;

		intent.putExtra("maxUpSpeed", activity.savedUpSpeed);
		intent.putExtra("maxDownSpeed", activity.savedDownSpeed);
		// accelerateRemaining must be a decimal integer string, e.g. "30" becomes 30; any other
		// value throws here before the next activity starts.
		intent.putExtra("accerateRemindTime",
				Integer.parseInt(activity.accelerateRemaining));
		intent.putExtra("isAccerate", activity.accelerating);

		// commit writes synchronously, so the value is stored before the next screen opens.
		activity.preferences.edit().putLong("accerateTime", activity.lastUpdateTime)
				.commit();

		activity.startActivity(intent);
		activity.overridePendingTransition(R.anim.accelerating_in,
				R.anim.accelerate_out);
		drawable.stop();
		activity.cloudImageLeft.startAnimation(fadeAnimation);
		activity.cloudImageRight.startAnimation(fadeAnimation);
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
	}

	@Override
	public void onAnimationStart(Animation animation) {
		player.start();
	}
}
