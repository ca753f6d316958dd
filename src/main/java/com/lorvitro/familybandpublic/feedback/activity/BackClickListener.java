/*
 * Click listener for the back header of INeedFeedBackActivity that finishes the activity,
 * returning to the screen that started it.
 */
package com.lorvitro.familybandpublic.feedback.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final INeedFeedBackActivity activity;

    BackClickListener(INeedFeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
