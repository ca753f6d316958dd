/*
 * While the owner's list is below its limit, opens the add-account screen in newAccount mode and
 * hands it the current list; otherwise it only shows a long toast.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import java.io.Serializable;

/**
 * 添加新账号按钮点击事件监听器
 */
class AddNewAccountClickListener implements View.OnClickListener {

    final associated_account_list owner;

    AddNewAccountClickListener(associated_account_list owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The list is cast to Serializable for the extra, so its runtime type must implement that
        // interface.
        if (owner.accountList.size() < owner.maxItems) {
            Intent intent = new Intent();
            intent.setClass(owner, login_associated_account.class);
            intent.putExtra("gotoFlag", "newAccount");
            intent.putExtra("accountList", (Serializable) owner.accountList);
            owner.startActivity(intent);
        } else {
            Toast.makeText(owner, "最多可以绑定10个账号，请编辑删除账号再绑定新账号", Toast.LENGTH_LONG).show();
        }
    }
}
