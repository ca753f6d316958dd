/*
 * Supplies the rows of the official-website menu list, one per entry in the activity's menuTitles.
 * Each row shows the title and the icon resource at the same index in menuIcons. Rows are inflated
 * once and then reused through a ViewHolder stored in the view's tag.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;

final class OfficialWebsiteAdapter extends BaseAdapter {
    final OfficialWebsiteActivity activity;

    OfficialWebsiteAdapter(OfficialWebsiteActivity activity){
        this.activity = activity;
    }
    /**
     * Holds only the holder of the most recently bound row; it is reassigned on every getView
     * call.
     */
    private ViewHolder holder = null;

    @Override
    public int getCount() {
        return this.activity.menuTitles.size();
    }

    /**
     * Items carry no id or data here, so click handling has to work from the position alone.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = View.inflate(activity, R.layout.officialwebsite_item, null);
            holder = new ViewHolder(this);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.text = (TextView) convertView.findViewById(R.id.tv_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.text.setText(this.activity.menuTitles.get(position));
        // menuIcons must have at least as many entries as menuTitles, or this lookup throws for
        // the extra positions.
        holder.image.setImageResource(this.activity.menuIcons.get(position));

        return convertView;
    }

}
