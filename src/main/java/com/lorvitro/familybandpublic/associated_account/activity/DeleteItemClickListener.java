/*
 * Records the tapped row's index on the edit screen and passes it to the adapter's
 * setSelectedPosition; nothing is sent until the delete button is pressed.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 编辑关联宽带账号item点击事件监听器
 */
class DeleteItemClickListener implements AdapterView.OnItemClickListener{

    final delete_associated_acoount owner;

    DeleteItemClickListener(delete_associated_acoount owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.selectedIndex = position;
        owner.adapter.setSelectedPosition(owner.selectedIndex);
    }
}
