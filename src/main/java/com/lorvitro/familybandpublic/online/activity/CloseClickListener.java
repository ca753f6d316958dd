/*
 * Click listener that closes the OnlineActivity it was built with; it is used as the back control
 * in the title bar.
 */
package com.lorvitro.familybandpublic.online.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final OnlineActivity activity;

    CloseClickListener(OnlineActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
