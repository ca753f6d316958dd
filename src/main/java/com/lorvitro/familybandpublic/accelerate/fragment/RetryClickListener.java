/*
 * Retry button listener on the first screen. It opens the same accelerate dialog as the accelerate
 * button, with the handler whose what 1 case starts the accelerating screen.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.view.View;

import com.lorvitro.familybandpublic.common.DialogHelper;

class RetryClickListener implements View.OnClickListener {
	final AccelerateFragment fragment;

	RetryClickListener(AccelerateFragment fragment) {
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
