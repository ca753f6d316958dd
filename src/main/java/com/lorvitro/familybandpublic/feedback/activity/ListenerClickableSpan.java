/*
 * Adapts a plain View.OnClickListener into a ClickableSpan, so a tap on the spanned text passes
 * the clicked view on to that listener.
 */
package com.lorvitro.familybandpublic.feedback.activity;

import android.text.style.ClickableSpan;
import android.view.View;

class ListenerClickableSpan extends ClickableSpan implements
        View.OnClickListener {
    private final View.OnClickListener listener;

    public ListenerClickableSpan(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        listener.onClick(v);
    }
}
