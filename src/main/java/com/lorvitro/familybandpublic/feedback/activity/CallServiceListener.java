/*
 * Click handler behind the call link in the feedback screen's bottom text: it logs an analytics
 * event, then calls the fixed service number.
 */
package com.lorvitro.familybandpublic.feedback.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

class CallServiceListener implements View.OnClickListener {
    final FeedbackActivity activity;

    CallServiceListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MobclickAgent.onEvent(activity, "telphone10086");
        // ACTION_CALL starts the call straight away instead of only opening the dialer, so the app
        // needs the CALL_PHONE permission.
        Intent it = new Intent(
                Intent.ACTION_CALL, Uri.parse("tel:1008616"));
        activity.startActivity(it);
    }
}
