/*
 * Handles the stop button on the accelerating screen by opening the accelerate dialog with
 * AcceleratingHandler, whose what 1 case restarts the countdown.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.view.View;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.common.DialogHelper;

class AcceleratingClickListener implements View.OnClickListener {
	final AcceleratingFragment fragment;

	AcceleratingClickListener(AcceleratingFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View view) {
		// Only the stop button's id is acted on; clicks from any other view fall through and are
		// ignored.
		switch (view.getId()) {
		case R.id.button_accelerate_leftrelase_stop:
			DialogHelper.showAccelerateDialog(this.fragment.getActivity(),
					this.fragment.handler, "",
					1, 0, null,
					1);
			break;
		}
	}
}
