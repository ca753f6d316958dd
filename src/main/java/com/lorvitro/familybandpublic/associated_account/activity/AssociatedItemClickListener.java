/*
 * Starts a change of the default broadband account from a tapped row.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.view.View;
import android.widget.AdapterView;

import com.lorvitro.familybandpublic.common.DialogHelper;

/**
 * 变更默认宽带账号的item点击事件监听器
 */
class AssociatedItemClickListener implements AdapterView.OnItemClickListener{

    final associated_account_list owner;

    AssociatedItemClickListener(associated_account_list owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row index is stored before the dialog opens, and the owner's handler goes to the
        // dialog helper, so later handling can read which row was chosen.
        owner.selectedIndex = position;
        DialogHelper.showSwitchAccountDialog(owner, "变更默认宽带账号", "是", "否", owner.messageHandler);
    }
}
