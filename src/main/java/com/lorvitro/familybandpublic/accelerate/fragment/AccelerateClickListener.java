/*
 * Click listener for the first screen's accelerate button. It opens DialogHelper's accelerate
 * dialog with the fragment's handler, whose what 1 case moves on to the accelerating screen.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.view.View;

import com.lorvitro.familybandpublic.common.DialogHelper;

class AccelerateClickListener implements View.OnClickListener {
	final AccelerateFragment fragment;

	AccelerateClickListener(AccelerateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		DialogHelper.showAccelerateDialog(this.fragment.getActivity(),
				this.fragment.handler, "",
				1, 0, null,
				1);
	}

}
