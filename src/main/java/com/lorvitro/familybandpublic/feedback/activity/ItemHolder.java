/*
 * Holder for one feedback option row's title view, tied to a FeedbackOptionAdapter.
 */
package com.lorvitro.familybandpublic.feedback.activity;

import android.widget.TextView;

public final class ItemHolder {
    public TextView titleView;
    final FeedbackOptionAdapter adapter;

    public ItemHolder(FeedbackOptionAdapter adapter) {
        this.adapter = adapter;
    }
}
