/*
 * Dismisses and drops the menu popup on any touch while it is showing, so the next menu click
 * builds a new popup.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.view.MotionEvent;
import android.view.View;

class  OfficialWebsiteTouchListener implements View.OnTouchListener {
    final OfficialWebsiteActivity activity;

    OfficialWebsiteTouchListener(OfficialWebsiteActivity activity){
        this.activity = activity;
    }
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if ((this.activity.menuPopup != null)&&(this.activity.menuPopup.isShowing())) {
            this.activity. menuPopup.dismiss();
            this.activity. menuPopup = null;
        }
        // Returning false lets the touch continue to the view's own handling.
        return false;
    }
}
