/*
 * Runs the resend countdown on the code button. While it runs, the button cannot be clicked and
 * shows the seconds left; when it ends, the button can be clicked again and both input fields are
 * enabled again.
 */
package com.lorvitro.familybandpublic.login.activity;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
    final login_check_telphone activity;
	public CodeCountDownTimer(login_check_telphone activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		activity.codeButton.setText("重新验证");
		activity.codeButton.setClickable(true);
		activity.codeEdit.setEnabled(true);
		activity.phoneEdit.setEnabled(true);
		}

	@Override
	public void onTick(long millisUntilFinished) {
		activity.codeButton.setClickable(false);
		// Integer division rounds down, so 59500 ms shows as 59.
		activity.codeButton.setText(millisUntilFinished / 1000 + "秒");
	}

}
