/*
 * Shows a fixed notice as a full activity built on the shared message-dialog layout. onCreate
 * fills the title and button label with literal text and the body from a string resource, hides
 * the icon, and hands this activity to the listeners on the confirm button and the close area.
 * onResume and onPause report the page start and end to MobclickAgent under one page name, so both
 * strings must stay identical for the two events to pair up.
 */
package com.lorvitro.familybandpublic.diagnosis.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class BandWarningActivity extends BaseActivity {

	private TextView titleView;
	private TextView messageView;
	private Button confirmButton;
	private ImageView iconView;
	private LinearLayout closeLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_message_dialog);
		titleView = (TextView) this.findViewById(R.id.dialog_title);
		// The title and button label are literals, while the body text comes from resources.
		titleView.setText("帐号异常");
		Resources resources = getResources();
		messageView = (TextView) this.findViewById(R.id.tv_message);
		messageView
				.setText(resources
						.getString(R.string.string_account_exception_dialog_content));
		confirmButton = (Button) this.findViewById(R.id.btn_messgae_dialog);
		confirmButton.setText("我知道了");
		confirmButton.setOnClickListener(new BandWarningCloseListener(this));
		iconView = (ImageView) findViewById(R.id.image_message_dialog);
		// GONE rather than INVISIBLE, so the hidden icon takes no space and the text moves up.
		iconView.setVisibility(View.GONE);
		closeLayout = (LinearLayout) findViewById(R.id.dialog_message_close_parent);
		// The close area gets its own listener, separate from the confirm button's.
		closeLayout.setOnClickListener(new BandWarningDismissListener(this));
	}

	@Override
	public void onPause() {
		super.onPause();
		// The page end is reported before the session pause, the reverse of the order used in
		// onResume.
		MobclickAgent.onPageEnd("wifi关闭界面");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("wifi关闭界面");
		MobclickAgent.onResume(this);
	}
}
