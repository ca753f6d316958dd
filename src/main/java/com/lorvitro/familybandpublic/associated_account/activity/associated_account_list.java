/*
 * Shows the user's associated broadband accounts and lets one be made current. onCreate builds the
 * views, starts load request 20202, attaches a BandAccountAdapter over accountList and registers
 * for ADD_ACCOUNT and DELETE_ACCOUNT broadcasts; replies and events are handled in handleMessage.
 * A 20202 reply refills accountList, or, when no accounts come back, broadcasts that none remain,
 * opens AccelerateActivity and finishes. Message 1 binds the account at selectedIndex with request
 * 20203, whose success stores that account and broadcasts CHANGE_ACCOUNT with its details.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.adapter.BandAccountAdapter;
import com.lorvitro.familybandpublic.accelerate.activity.AccelerateActivity;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.lorvitro.familybandpublic.common.JsonParser;
import com.lorvitro.familybandpublic.common.RequestUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class associated_account_list extends BaseActivity {

	private ImageView backIcon;
	private LinearLayout deleteLayout,backLayout;
	private TextView deleteView;
	private Button addButton;
	private AccountChangeReceiver receiver;
	BandAccountAdapter adapter;
	private ListView listView = null;
	private SharedPreferences preferences = null;

	final int maxItems = 10;
	/**
	 * Row chosen for binding. It must be set before message 1 is handled, since cases 1 and 20203
	 * both read accountList at this index.
	 */
	int selectedIndex;
	
	/**
	 * List of per-account maps shared with the adapter. It is cleared and refilled in place, so
	 * the adapter keeps seeing the same list object.
	 */
	List accountList;
	
	private void loadAccounts(){
		
		SharedPreferences preferences = getSharedPreferences("familybandpublic", MODE_PRIVATE);
	
		Map<String, String> params = new HashMap<String, String>();
		// userhId defaults to 0 when no user id is stored.
		params.put("userid", "" + preferences.getInt("userhId", 0));
		// Code 20202 matches the handleMessage case that processes this reply.
		RequestUtils.startPostWithProgressRequest(this,messageHandler,params,"/account/getloc.htm",20202);
		
	}
	
	private void initViews(){
		
		TextView titleView = (TextView)findViewById(R.id.login_header_title);
		titleView.setText("关联账号列表");
		
		backIcon = (ImageView) findViewById(R.id.login_header_baseline_icon);
		
		deleteView = (TextView) findViewById(R.id.login_header_skip);
		deleteView.setText("删除");
		
		deleteLayout = (LinearLayout)findViewById(R.id.login_header_layout);
		deleteLayout.setVisibility(View.VISIBLE);
		deleteLayout.setOnClickListener(new OpenDeleteClickListener(this));
		
		listView = (ListView)findViewById(R.id.associated_account_list);

		addButton = (Button)findViewById(R.id.button_add_associatedAcount);
		addButton.setOnClickListener(new AddNewAccountClickListener(this));

		backLayout = (LinearLayout)findViewById(R.id.login_header_layout_back);
		backLayout.setOnClickListener(new FinishClickListener(this));
		
		
	}
	
	/**
	 * Listens for both ADD_ACCOUNT and DELETE_ACCOUNT; the receiver is unregistered in onDestroy.
	 */
	private void registerAccountReceiver()
	{
		receiver = new AccountChangeReceiver(this);
	    IntentFilter filter = new IntentFilter();
	    filter.addAction("DELETE_ACCOUNT");
	    filter.addAction("ADD_ACCOUNT");

	    this.registerReceiver(receiver, filter);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_associated_account_list);
	    
	    // preferences starts null and must be set here, because the handleMessage cases read the
	    // field.
	    if (null == preferences) {
			preferences = getSharedPreferences("familybandpublic", MODE_PRIVATE);
		}	    

	    
	    initViews();
	    
	    accountList = new ArrayList();
	    
	    // The adapter is attached only after this request starts, and case 20202 calls
	    // adapter.notifyDataSetChanged, so the adapter must exist by the time the reply is
	    // handled.
	    loadAccounts();
	    
	    adapter = new BandAccountAdapter(this,accountList,false);
	    listView.setAdapter(adapter);

	    registerAccountReceiver();
	    
	    listView.setOnItemClickListener(new AssociatedItemClickListener(this));

	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
	    getMenuInflater().inflate(R.menu.menu_associated_account, menu);
	    return true;
	}
	
	@Override
	public boolean handleMessage(Message msg) {
		
		super.handleMessage(msg);
		// code stays 0 if the reply is not valid JSON, so the 404 branch is then skipped.
		int code = 0;
		switch (msg.what) {
		
		case 1:
			
			// Marks selectedIndex in the adapter before the bind request is sent.
			adapter.setSelectedPosition(selectedIndex);
			
			Map<String, String> postParames = new HashMap<String, String>();
			JSONObject parames = new JSONObject();
			
			try {
			
				if(null != accountList)
				{
					// Example: bandSize "Size：20M" loses its last character to give "Size：20",
					// splits on the full-width colon into ["Size", "20"], and stores 20. A value
					// of "未" after the colon stores 0. The value must contain that colon with text
					// after it and a number there; otherwise an exception is thrown, and only
					// JSONException is caught here.
					String bandSize = ""+((Map)accountList.get(selectedIndex)).get("bandSize");
					String[] parts = bandSize.substring(0, bandSize.length()-1).split("：");
					if("未".equals(parts[1])){
						preferences.edit()
						.putInt("broadBandSize", 0)
						.commit();
					}else{
						preferences.edit()
						.putInt("broadBandSize", Integer.parseInt(parts[1]))
						.commit();
					}
					
					// The payload carries the user id and the selected account's h_jkId.
					parames.put("h_userId", preferences.getInt("userhId", 0));
					parames.put("h_jkId",((Map)accountList.get(selectedIndex)).get("h_jkId"));
				}
			
			
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
			// The whole JSON object is sent as a string under the single form field parame.
			postParames.put("parame", ""+parames);
			// The reply returns to this method as case 20203.
			RequestUtils.startPostRequest(this, messageHandler,postParames, "/account/bind.htm", 20203);
			break;
			
		case 20202:
			try {
				
				// Parsed before the status check, so a non-200 reply can still be recognised as
				// code 404.
				code = new JSONObject(msg.obj.toString()).getInt("code");
			} catch (JSONException e2) {
				e2.printStackTrace();
			}
				if (200 == msg.arg1) {

					// Cleared first so that a reload, for example after an ADD_ACCOUNT broadcast,
					// replaces the rows instead of appending to them.
					accountList.clear();
					
					String tempDataString = msg.obj.toString();
				
						// A data section of "null" means no accounts are associated.
						if (!JsonParser.extractData(tempDataString).equals("null")) {
							
							accountList.addAll(JsonParser.parseAccounts(JsonParser.extractData(tempDataString), preferences));
							adapter.notifyDataSetChanged();								
						}
						
						else {
														
							// Broadcasts NO_ASSOCIATED_ACCOUNT and DELETE_All_ACCOUNT, opens
							// AccelerateActivity, finishes and removes the stored account key. The
							// 404 branch below does the same, with startActivity moved before the
							// second broadcast.
							Intent  intent = new Intent();
							Intent intent_no = new Intent();
							intent.setClass(this, AccelerateActivity.class);
							intent_no.setAction("NO_ASSOCIATED_ACCOUNT");
							sendBroadcast(intent_no);
							
							Intent closeActivityIntent = new Intent();
							closeActivityIntent.setAction("DELETE_All_ACCOUNT");
							sendBroadcast(closeActivityIntent);
							
							startActivity(intent);
							finish();
										
								// This still runs after finish(), which only schedules the
								// activity's teardown.
								preferences.edit()									
									.remove("account")
									.commit();					
						}
				
				}
				
				else if(code == 404)
				{
					Intent  intent = new Intent();
					Intent intent_no = new Intent();
					intent.setClass(this, AccelerateActivity.class);
					intent_no.setAction("NO_ASSOCIATED_ACCOUNT");
					sendBroadcast(intent_no);
					startActivity(intent);
					
					Intent closeActivityIntent = new Intent();
					closeActivityIntent.setAction("DELETE_All_ACCOUNT");
					sendBroadcast(closeActivityIntent);
					
					finish();
										
							preferences.edit()									
								.remove("account")
								.commit();					
					
				}
			break;
			
		case 20203:
				
			if (200 == msg.arg1) {
				
				Intent intent = new Intent();
				intent.setAction("CHANGE_ACCOUNT");
				intent.setPackage(getPackageName());
				
				if(null != accountList)
				{
					// Each field of the chosen account map goes into the broadcast as a string; a
					// missing key becomes "null".
					intent.putExtra("account", ""+((Map)accountList.get(selectedIndex)).get("band_account"));
					intent.putExtra("address", ""+((Map)accountList.get(selectedIndex)).get("account_address"));
					intent.putExtra("telphone", ""+((Map)accountList.get(selectedIndex)).get("account_telphone"));
					intent.putExtra("lastDate", ""+((Map)accountList.get(selectedIndex)).get("expiration_time"));
					intent.putExtra("bandSize", ""+((Map)accountList.get(selectedIndex)).get("bandSize"));
					
					// The stored account is band_account without its first five characters, so
					// "ABCDE12345" is stored as "12345"; a value shorter than five characters
					// throws.
					preferences.edit()									
					.putString("account", (""+((Map)accountList.get(selectedIndex)).get("band_account")).substring(5))
					.commit();
				}
				
				preferences = getSharedPreferences("familybandpublic", MODE_PRIVATE);
				
				MobclickAgent.onEvent(this, "switchAccount");
				
				// setPackage limits delivery to receivers in this app's package.
				sendBroadcast(intent);
			}
				
			break;

		case 400:
			// AccountChangeReceiver: an account was added or deleted, so the list is loaded again.
			loadAccounts();
			break;

		default:
			return false;

		}
		
		return false;
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Back with repeat count 0 finishes the activity directly; repeated key events from a held
		// key go to default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			finish();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	@Override
	public void onDestroy() {
		// receiver is set only in registerAccountReceiver, hence the null guard.
		if(receiver != null)
		{unregisterReceiver(receiver);}
		super.onDestroy();
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The same page name is ended in onPause so the analytics timing pairs up.
		MobclickAgent.onPageStart("已关联宽带列表界面");
		MobclickAgent.onResume(this);

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("已关联宽带列表界面");
		MobclickAgent.onPause(this);
	}
}
