/*
 * Keeps the result screen's selection consistent across the index, the adapter highlight, the
 * header text and the h_jkId that postRequest later sends.
 */
package com.lorvitro.familybandpublic.associated_account.activity;

import android.view.View;
import android.widget.AdapterView;

import java.util.Map;

/**
 * 显示所有搜索到的宽带账号的列表，点击其中的item，
 * 修改页面上显示的账号信息并保存到选中账号成员变量中
 */
class SureItemClickListener implements AdapterView.OnItemClickListener {

    final sure_associated_account owner;

    SureItemClickListener(sure_associated_account owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        owner.selectedIndex = position;
        owner.accountAdapter.setSelectedPosition(owner.selectedIndex);
        // The header shows band_account with its first five characters dropped, so the value must
        // be at least five characters long; h_jkId must be an Integer for the cast.
        owner.accountText.setText(("" + ((Map) owner.accountList.get(owner.selectedIndex)).get("band_account")).substring(5));
        //保存选中的宽带账号的h_jkId，以便于向服务器发送绑定请求
        owner.selectedJkId = (Integer) ((Map) owner.accountList.get(owner.selectedIndex)).get("h_jkId");
    }
}
