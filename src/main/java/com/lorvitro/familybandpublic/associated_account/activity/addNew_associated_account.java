/*
 * Screen for adding an associated broadband account. initViews fills the shared header with a
 * title, a note and a visible skip label, then wires the account input and header areas to
 * separate listener classes. The confirm listener and the text watcher share one warning view. The
 * listeners read accountInput directly, so it is package-visible and must be assigned before any
 * click. Analytics page timing starts in onResume and ends in onPause.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

public class addNew_associated_account extends BaseActivity {
	
	private TextView skipView;
	private ImageView backIcon;
	private LinearLayout skipLayout,backLayout;
	EditText accountInput;
	private Button confirmButton;
	
	private void initViews(){

		// Looked up once and given to both the text watcher and the confirm listener, so both act
		// on the same view.
		TextView warningView = (TextView) findViewById(R.id.warning_notExist);
		
		TextView titleView = (TextView)findViewById(R.id.login_header_title);
		titleView.setText("添加关联宽带账号");
		
		TextView noteView = (TextView)findViewById(R.id.personal_info_note);
		noteView.setText("可以直接通过输入宽带账号进行关联，或通过输入手机号码查找相关宽带账号进行关联");
		
		backIcon = (ImageView) findViewById(R.id.login_header_baseline_icon);
		
		skipView = (TextView) findViewById(R.id.login_header_skip);
		skipView.setText("跳过");
		skipView.setVisibility(View.VISIBLE);
		
		
		accountInput = (EditText) findViewById(R.id.account_input_view);
		confirmButton = (Button) findViewById(R.id.account_input_confirm);

		accountInput.addTextChangedListener(new AccountInputWatcher(this, warningView));
		confirmButton.setOnClickListener(new AddAccountConfirmListener(this,warningView));
		
		// The click is taken on the layout with id login_header_layout, made visible here, rather
		// than on skipView.
		skipLayout =  (LinearLayout) findViewById(R.id.login_header_layout);
		skipLayout.setVisibility(View.VISIBLE);
		
		skipLayout.setOnClickListener(new AddAccountSkipListener(this));
		backLayout = (LinearLayout)findViewById(R.id.login_header_layout_back);
		backLayout.setOnClickListener(new AddAccountBackListener(this));
		
		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addaccountpage);
		// Every findViewById in initViews targets activity_addaccountpage, so the content view
		// must be set first.
		initViews();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_add_associated_acoount, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		//noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The page name passed here must match the one ended in onPause for the timing to pair up.
		MobclickAgent.onPageStart("SplashScreen");
		MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("SplashScreen");
		MobclickAgent.onPause(this);
	}
	
	
	
}
