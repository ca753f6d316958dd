/*
 * Binds each account Map's band_account, bandSize, account_address, account_telphone and
 * expiration_time values into a recycled row, with a checked box where isMarked says so. Selection
 * lives in selectedPosition; setSelectedPosition changes it and redraws every row. A subclass
 * changes the marking rule by overriding both setSelectedPosition and isMarked, as
 * SelectableAccountAdapter does.
 */
package com.lorvitro.familybandpublic.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;

import java.util.List;
import java.util.Map;

/**
 * Rows of broadband accounts, each a Map from JsonParser.parseAccounts; one row at a time is
 * marked as chosen. The list is read in place, so a caller that refills it only notifies.
 */
public class BandAccountAdapter extends BaseAdapter {

    final Context context;
    final List accounts;
    /**
     * -1 matches no row, since positions start at 0.
     */
    private int selectedPosition;

    /**
     * @param selectFirst true when the first row starts chosen, as the search result screen
     *                    assumes; otherwise no row is marked until one is chosen
     */
    public BandAccountAdapter(Context context, List accounts, boolean selectFirst) {
        this.context = context;
        this.accounts = accounts;
        selectedPosition = selectFirst ? 0 : -1;
    }

    /**
     * Replaces the single choice; the previous row loses its mark on the redraw, and an
     * out-of-range position marks nothing.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    /**
     * Package-private hook that getView asks for each row's checkbox.
     */
    boolean isMarked(int position) {
        return position == selectedPosition;
    }

    @Override
    public int getCount() {
        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent; every field is set below on each call, so a recycled row
            // shows no values from its previous position.
            convertView = View.inflate(context, R.layout.associated_account, null);
        }
        // Values are joined onto "", so a missing key shows the text "null".
        Map account = (Map) accounts.get(position);
        ((TextView) convertView.findViewById(R.id.textView_associated_account)).setText("" + account.get("band_account"));
        ((TextView) convertView.findViewById(R.id.textView_bandSize)).setText("" + account.get("bandSize"));
        ((TextView) convertView.findViewById(R.id.textView_address)).setText("" + account.get("account_address"));
        ((TextView) convertView.findViewById(R.id.textView_account_telphone)).setText("" + account.get("account_telphone"));
        ((TextView) convertView.findViewById(R.id.textView_expiration_time)).setText("" + account.get("expiration_time"));
        ((ImageView) convertView.findViewById(R.id.imgage_associted_account)).setImageResource(isMarked(position)
                ? android.R.drawable.checkbox_on_background : android.R.drawable.checkbox_off_background);
        return convertView;
    }
}
