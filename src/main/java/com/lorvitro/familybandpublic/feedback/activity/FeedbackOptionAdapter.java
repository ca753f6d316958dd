/*
 * Reads options straight from the activity on every call, so its length and texts must stay fixed
 * while the list is shown. Rows are recycled with an ItemHolder kept in the view's tag.
 */
package com.lorvitro.familybandpublic.feedback.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;

/**
 * Rows of the feedback categories (INeedFeedBackActivity.options); a tap on a row opens its form
 * through OptionClickListener.
 */
public class FeedbackOptionAdapter extends BaseAdapter {
	final INeedFeedBackActivity activity;
	private final LayoutInflater inflater;

	public FeedbackOptionAdapter(Context context, INeedFeedBackActivity activity) {
		this.activity = activity;
		this.inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.options.length;
	}

	@Override
	public Object getItem(int position) {
		return activity.options[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ItemHolder holder;
		if (convertView == null) {
			// Passing parent with false uses its layout parameters without attaching the row; the
			// list attaches it itself.
			convertView = inflater.inflate(R.layout.activity_ineed_feed_back_item, parent, false);
			holder = new ItemHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.textView);
			// The holder spares a findViewById on each later bind of this view.
			convertView.setTag(holder);
		} else {
			holder = (ItemHolder) convertView.getTag();
		}
		holder.titleView.setText(activity.options[position]);
		// A new listener on every bind, so a recycled row opens the option for its current
		// position and not the one it first showed.
		convertView.setOnClickListener(new OptionClickListener(this, position));
		return convertView;
	}
}
