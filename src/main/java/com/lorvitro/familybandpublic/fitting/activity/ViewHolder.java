/*
 * Caches the text and image views of one menu row so OfficialWebsiteAdapter can rebind a recycled
 * row without looking them up again.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
    public TextView text;
    public ImageView image;
    final OfficialWebsiteAdapter adapter;

    ViewHolder(OfficialWebsiteAdapter adapter){
        this.adapter = adapter;
    }
}
