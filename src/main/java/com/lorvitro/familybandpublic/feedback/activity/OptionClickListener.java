/*
 * Click listener for one feedback option row that opens FeedbackActivity with a title chosen by
 * the row's position.
 */
package com.lorvitro.familybandpublic.feedback.activity;

import android.content.Intent;
import android.view.View;

class OptionClickListener implements View.OnClickListener {
    final FeedbackOptionAdapter adapter;
    final int position;

    OptionClickListener(FeedbackOptionAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.setClass(adapter.activity,
                FeedbackActivity.class);
        // Row 0 gets the first title and every other row the second; SubmitFeedbackListener turns
        // a title starting with 宽带 into hType 0, so position 0 means type 0 and any other position
        // type 1.
        if (position == 0) {
            intent.putExtra("titleStr", "宽带使用吐槽");
        } else {
            intent.putExtra("titleStr", "app问题吐槽");
        }

        adapter.activity.startActivity(intent);
    }
}
