/*
 * Submit handler for the feedback form that rejects empty input with a toast. Otherwise it builds
 * a JSON object holding the text and a type, wraps it as the single parame form field and posts it
 * to /feedback/save.htm. The reply arrives on FeedbackActivity's messageHandler as message 20301,
 * which closes the screen.
 */
package com.lorvitro.familybandpublic.feedback.activity;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.lorvitro.familybandpublic.common.RequestUtils;
import com.umeng.analytics.MobclickAgent;

class SubmitFeedbackListener implements View.OnClickListener {
    final FeedbackActivity activity;
    final String titleStr;

    SubmitFeedbackListener(FeedbackActivity activity, String titleStr) {
        this.activity = activity;
        this.titleStr = titleStr;
    }

    @Override
    public void onClick(View view) {
        MobclickAgent.onEvent(activity, "feedBack");
        // Only an exactly empty string is rejected, so text of only spaces is still sent.
        if ("".equals(activity.feedbackInput.getText().toString())) {
            Toast.makeText(activity, "请填写吐槽信息",
                    Toast.LENGTH_LONG).show();
        } else {
            Map<String, String> params = new HashMap<String, String>();
            JSONObject jsonObject = new JSONObject();
            try {
                // The Editable itself is stored, and JSONObject.toString later writes it out as
                // its text.
                jsonObject.put("hContent", activity.feedbackInput.getText());
                // For example, a title starting with 宽带 gives hType "0", and any other title gives
                // "1".
                if (titleStr.startsWith("宽带")) {
                    jsonObject.put("hType", "0");
                } else {
                    jsonObject.put("hType", "1");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            // If building the JSON failed, whatever was put before the failure is still sent.
            params.put("parame", jsonObject.toString());
            RequestUtils.startPostRequest(activity, activity.messageHandler, params,
                    "/feedback/save.htm", 20301);
        }
    }
}
