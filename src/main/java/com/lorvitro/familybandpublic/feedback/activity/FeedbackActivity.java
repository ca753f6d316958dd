/*
 * Feedback form screen that shows the title passed in the titleStr extra, a text input, a submit
 * button and a bottom text whose tail is a tappable call link. Submitting goes through
 * SubmitFeedbackListener, which sends the text with request code 20301 on the inherited
 * messageHandler. handleMessage closes the screen when that code comes back. Analytics page
 * tracking starts in onResume and ends in onPause, so each visit is paired.
 */
package com.lorvitro.familybandpublic.feedback.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class FeedbackActivity extends BaseActivity {
	EditText feedbackInput;
	private LinearLayout backLayout;
	private LinearLayout submitLayout;
	private TextView titleText;
	private TextView agreementText;
	private TextView submitButton;

	// Makes the last 7 characters of the bottom text a clickable call link
	private SpannableString createCallSpan() {
		View.OnClickListener callListener = new CallServiceListener(this);
		// The cast assumes a plain string resource, because styled resource text comes back as a
		// Spanned rather than a String.
		String callText = (String) getResources().getText(
				R.string.update_bottom_text);
		SpannableString span = new SpannableString(callText);
		// Both spans cover the range from length - 7 to length, so update_bottom_text must hold at
		// least 7 characters; for a 20-character text, characters 13 to 19 become the link.
		int length = span.length();
		span.setSpan(new ListenerClickableSpan(callListener), length - 7,
				length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		span.setSpan(new ForegroundColorSpan(Color.rgb(5, 213, 252)),
				length - 7, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return span;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		Intent intent = getIntent();
		String titleStr = intent.getStringExtra("titleStr");
		titleText = (TextView) findViewById(R.id.menuTitle);
		titleText.setText(titleStr);
		feedbackInput = (EditText) findViewById(R.id.information_input);
		submitButton = (TextView) findViewById(R.id.right_btn);
		submitButton.setVisibility(View.VISIBLE);
		submitButton.setText("提交");
		submitLayout = (LinearLayout) findViewById(R.id.right_btn_layout);
		submitLayout.setVisibility(View.VISIBLE);
		// The title is handed on because the listener derives the feedback type from it.
		submitLayout.setOnClickListener(new SubmitFeedbackListener(this,
				titleStr));
		agreementText = (TextView) findViewById(R.id.agreement);
		agreementText.setText(createCallSpan());
		// LinkMovementMethod routes taps on the TextView to its ClickableSpans; without it the
		// call link would not respond.
		agreementText.setMovementMethod(LinkMovementMethod.getInstance());
		backLayout = (LinearLayout) findViewById(R.id.backHome);
		backLayout.setOnClickListener(new CloseClickListener(this));
	}


	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("吐槽界面");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("吐槽界面");
		MobclickAgent.onResume(this);
	}
	
	@Override
    public boolean handleMessage(Message message){
        // The base class handles every message first, so its handling of 20301 also runs before
        // finish.
        super.handleMessage(message);
        switch (message.what) {
            // Request code SubmitFeedbackListener passes to RequestUtils.startPostRequest; the
            // screen closes once that reply arrives.
            case 20301:
                finish();
                break;
            default:
                break;
        }
        return false;
    }
}
