/*
 * Click listener for FeedbackActivity's back header that finishes the activity without submitting
 * anything typed.
 */
package com.lorvitro.familybandpublic.feedback.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
    final FeedbackActivity activity;

    CloseClickListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
