/*
 * Parses the data extra with JsonParser.parseMessages and binds each resulting map to a row
 * through a SimpleAdapter.
 */
package com.lorvitro.familybandpublic.information.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.base.BaseActivity;
import com.lorvitro.familybandpublic.common.JsonParser;

/**
 * Messages list. The "data" extra holds the messages as JSON array text, or "null" when there are
 * none; each row shows a message's title, content and date, and an empty list shows the no-message
 * text.
 */
public class Information_ListActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information_list);
		ListView listView = (ListView) findViewById(R.id.content);
		// The list shows this view in its place while the adapter has no rows.
		listView.setEmptyView(findViewById(R.id.nomessage));
		// The key and view-id arrays pair by index: hTitile goes to the title view, hContent to
		// the content and hSendtime to the time; the keys must match the parsed maps' keys exactly
		// as spelled.
		listView.setAdapter(new SimpleAdapter(this,
				JsonParser.parseMessages(getIntent().getStringExtra("data")),
				R.layout.activity_information_item,
				new String[] { "hTitile", "hContent", "hSendtime" },
				new int[] { R.id.information_title, R.id.information_content, R.id.information_time }));
	}
}
