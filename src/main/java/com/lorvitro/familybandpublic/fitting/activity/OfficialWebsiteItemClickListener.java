/*
 * Dispatches taps on the official-website menu by position, because the adapter gives items no
 * data or ids.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

class  OfficialWebsiteItemClickListener implements AdapterView.OnItemClickListener {
    final OfficialWebsiteActivity activity;

    OfficialWebsiteItemClickListener(OfficialWebsiteActivity activity){
        this.activity = activity;
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Position 0 shows the progress bar and loads the download page into the in-app web view.
        // Position 1 hands downloadUrl to whichever external app can view that URI, and position 2
        // shares the website. Other positions do nothing.
        switch (position) {
            case 0:
                this.activity.progressBar.setVisibility(View.VISIBLE);
                this.activity.loadDownloadPage(activity.webView);
                break;
            case 1:
                Uri uri = Uri.parse(activity.downloadUrl);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                this.activity.startActivity(intent);
                break;
            case 2:
                this.activity.shareWebsite();
                break;
        }
    }
}
