/*
 * Screen for removing associated accounts. It copies the serializable accountList extra into its
 * own list, shows that list in a SelectableAccountAdapter with check marks, and wires the header's
 * back and confirm areas to listener classes. getSelectedJkIds joins the h_jkId values of the
 * checked rows into one string. When message 20204 arrives, the first unchecked row, if it is not
 * row 0, is broadcast as the new current account. DELETE_ACCOUNT is then broadcast and the screen
 * closes.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.adapter.SelectableAccountAdapter;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class delete_associated_acoount extends BaseActivity {

	private ImageView backIcon;
	private LinearLayout confirmLayout,backLayout;
	private TextView confirmView;
	private ListView listView = null;
	int selectedIndex;
	List accountList;
	SelectableAccountAdapter adapter;

	/**
	 * Scans adapter.checked in row order and returns the first unchecked row. It returns 0 both
	 * when row 0 is unchecked and when every row is checked; for example, checked {true, false,
	 * true} gives 1.
	 */
	private int findUnselectedIndex() {

		int index = 0;
		for (int i = 0; i < adapter.getCount(); i++) {

			if (!adapter.checked[i]) {

				index = i;
				break;
			}

		}

		return index;
	}

	private void initViews() {

		listView = (ListView) findViewById(R.id.associated_account_list);

		TextView titleView = (TextView) findViewById(R.id.login_header_title);
		titleView.setText("删除宽带账号");

		confirmView = (TextView) findViewById(R.id.login_header_skip);
		confirmView.setText("确定");
		confirmView.setVisibility(View.VISIBLE);

		backIcon = (ImageView) findViewById(R.id.login_header_baseline_icon);
		backLayout = (LinearLayout)findViewById(R.id.login_header_layout_back);
		backLayout.setOnClickListener(new DeleteFinishClickListener(this));
		
	    confirmLayout = (LinearLayout)findViewById(R.id.login_header_layout);
	    confirmLayout.setVisibility(View.VISIBLE);
	    confirmLayout.setOnClickListener(new DeleteAccountClickListener(this));
	}
	
	/**
	 * Builds a comma-terminated list: checked rows with h_jkId 7 and 9 give "7,9,", and no checked
	 * rows give an empty string. adapter.checked needs at least getCount entries.
	 */
	final String getSelectedJkIds()
	{
		 String selectedJkIds = "";
		for (int i = 0; i < adapter.getCount(); i++)
		 {
						
			if (adapter.checked[i]) {
				
				selectedJkIds = selectedJkIds + ((Map)accountList.get(i)).get("h_jkId") + ",";
			}
			
		}
		
		return selectedJkIds;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_delete_associated_acoount);

		accountList = new ArrayList();

		// The extra must be present, since addAll on a null list throws.
		@SuppressWarnings("unchecked")
		List accounts = (List) getIntent().getSerializableExtra(
				"accountList");
		accountList.addAll(accounts);

		// The adapter is created before initViews, and the list view receives it only after
		// initViews has looked the view up.
		adapter = new SelectableAccountAdapter(this, accountList, true);

		initViews();

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new DeleteItemClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_delete_associated_acoount, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {

		case 20204:
			int unselectedIndex = findUnselectedIndex();

			// An index of 0, or one past the end of the list, skips this block, and only
			// DELETE_ACCOUNT is sent. Example: with three accounts and rows 0 and 2 checked, index
			// 1 is broadcast as the new current account.
			if (0 != unselectedIndex && unselectedIndex < accountList.size()) {

				Intent intent = new Intent();

				SharedPreferences preferences = getSharedPreferences("familybandpublic",MODE_PRIVATE);

				intent.setAction("CHANGE_ACCOUNT");
				intent.setPackage(getPackageName());
				intent.putExtra("account",
						"" + ((Map) accountList.get(unselectedIndex)).get("band_account"));
				intent.putExtra("address", ""
						+ ((Map) accountList.get(unselectedIndex)).get("account_address"));
				intent.putExtra("telphone", ""
						+ ((Map) accountList.get(unselectedIndex)).get("account_telphone"));
				intent.putExtra("lastDate",
						"" + ((Map) accountList.get(unselectedIndex)).get("expiration_time"));
				intent.putExtra("bandSize", ""+((Map)accountList.get(unselectedIndex)).get("bandSize"));

				// As in associated_account_list, the stored account is band_account without its
				// first five characters.
				preferences
						.edit()
						.putString(
								"account",
								((""+((Map) accountList.get(unselectedIndex))
										.get("band_account"))).substring(5))
						.commit();

				sendBroadcast(intent);
			} 
			
			// Sent whether or not a new current account was chosen; associated_account_list
			// registers for this action.
			Intent intent = new Intent();
			intent.setAction("DELETE_ACCOUNT");
			intent.setPackage(getPackageName());
			MobclickAgent.onEvent(this, "deleteAccount");
			sendBroadcast(intent);
			// Both broadcasts are sent before the screen closes.
			finish();

			break;

		default:
			return false;

		}

		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// The same page name is ended in onPause so the analytics timing pairs up.
		MobclickAgent.onPageStart("删除宽带界面");
		MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("删除宽带界面");
		MobclickAgent.onPause(this);
	}
}
