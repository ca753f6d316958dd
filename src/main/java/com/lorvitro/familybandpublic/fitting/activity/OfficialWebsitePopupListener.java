package com.lorvitro.familybandpublic.fitting.activity;

import android.view.View;
import android.widget.PopupWindow;

final class  OfficialWebsitePopupListener implements View.OnClickListener {
    final OfficialWebsiteActivity activity;

    OfficialWebsitePopupListener(OfficialWebsiteActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        if (this.activity.menuPopup != null) {
            this.activity.menuPopup.dismiss();
        } else {
            this.activity.menuPopup = new PopupWindow(this.activity.menuView, 500, -2, true);
        }
        this.activity.menuPopup.showAtLocation(v, 53, 10, 200);
    }
}
