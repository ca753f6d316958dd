/*
 * Keeps one boolean per row in checked, so any number of rows can be marked; setSelectedPosition
 * toggles an entry and isMarked reads it.
 */
package com.lorvitro.familybandpublic.adapter;

import android.content.Context;

import java.util.List;

/**
 * The same account rows with any number of them ticked; checked[i] holds row i's tick.
 */
public class SelectableAccountAdapter extends BandAccountAdapter {

    /**
     * Sized once from the list, so the list must keep that size while this adapter is used.
     */
    public boolean[] checked;

    public SelectableAccountAdapter(Context context, List accounts, boolean selectFirst) {
        super(context, accounts, selectFirst);
        // No row starts ticked, whatever the flag says for single choice.
        checked = new boolean[accounts.size()];
    }

    /**
     * Ticks the row, or clears its tick when it is already ticked.
     */
    @Override
    public void setSelectedPosition(int position) {
        checked[position] = !checked[position];
        notifyDataSetChanged();
    }

    @Override
    boolean isMarked(int position) {
        return checked[position];
    }
}
