/*
 * Shows the activity's menu popup at the top right of the window. The popup is created on first
 * use and kept in the menuPopup field, which the touch listener also clears.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

final class  OfficialWebsitePopupListener implements View.OnClickListener {
    final OfficialWebsiteActivity activity;

    OfficialWebsitePopupListener(OfficialWebsiteActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        // An existing popup is dismissed first, then shown again at the same place.
        if (this.activity.menuPopup != null) {
            this.activity.menuPopup.dismiss();
        } else {
            // A new popup is 500 pixels wide, wraps its content height and is focusable.
            this.activity.menuPopup = new PopupWindow(this.activity.menuView, 500, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        this.activity.menuPopup.showAtLocation(v, Gravity.TOP | Gravity.RIGHT, 10, 200);
    }
}
