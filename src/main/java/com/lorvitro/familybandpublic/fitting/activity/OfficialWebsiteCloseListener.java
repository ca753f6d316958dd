/*
 * Click handler that finishes OfficialWebsiteActivity, whatever view was clicked.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.view.View;

final class  OfficialWebsiteCloseListener implements View.OnClickListener {
    final OfficialWebsiteActivity activity;

    OfficialWebsiteCloseListener(OfficialWebsiteActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        this.activity.finish();
    }
}
