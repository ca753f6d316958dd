/*
 * Dispatches clicks on the left-menu views by view id, using the preferences and helpers of the
 * owning LeftmenuFragment. Most rows first call checkNetwork with an action id (1 account, 2
 * phone, 3 information, 4 online, 5 fitting, 6 avatar) and do nothing more when it returns false;
 * handleMenuAction later replays that id if the user accepts mobile data. Rows that need a
 * verified phone send unverified users to login_check_telphone and record a tag in MyApplication
 * through setUserInfo. The diagnosis, building and coverage query rows skip the network check.
 */
package com.lorvitro.familybandpublic.fitting.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.application.MyApplication;
import com.lorvitro.familybandpublic.associated_account.activity.login_associated_account;
import com.lorvitro.familybandpublic.coveringquery.activity.QueryActivity;
import com.lorvitro.familybandpublic.diagnosis.activity.DiagnosisActivity;
import com.lorvitro.familybandpublic.fitting.activity.FittingActivity;
import com.lorvitro.familybandpublic.login.activity.login_check_telphone;
import com.lorvitro.familybandpublic.online.activity.OnlineActivity;
import com.umeng.analytics.MobclickAgent;

class MenuClickListener implements View.OnClickListener {

    /**
     * The fragment whose preferences and helper methods every branch uses; one listener instance
     * exists per clicked view.
     */
    final LeftmenuFragment menuFragment;

    MenuClickListener(LeftmenuFragment menuFragment) {
        this.menuFragment = menuFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // Only opens the association screen when no account is stored; with an account already
            // associated, the click does nothing.
            case R.id.menu_account:
                if (menuFragment.checkNetwork(1)) {
                    if (menuFragment.preferences.getString("account", "关联宽带").equals("关联宽带")) {
                        intent.setClass(menuFragment.getActivity(), login_associated_account.class);
                        intent.putExtra("gotoFlag", "check");
                        menuFragment.getActivity().startActivity(intent);
                    }
                }
                break;

            // An unverified phone leads to the verification screen tagged "testtelphone"; a
            // verified phone opens personal information through gotoPersonalInfo.
            case R.id.menu_name:
                if (menuFragment.checkNetwork(2)) {
                    if (menuFragment.preferences.getString("telphone", "验证手机号").equals("验证手机号")) {
                        intent.setClass(menuFragment.getActivity(), login_check_telphone.class);
                        menuFragment.getActivity().startActivity(intent);
                        MyApplication myApplication = (MyApplication) menuFragment.getActivity().getApplication();
                        myApplication.setUserInfo("testtelphone");
                    } else {
                        menuFragment.gotoPersonalInfo();
                    }
                }
                break;

            // Diagnosis opens with no network or login check.
            case R.id.diagnosis_layout:
                intent.setClass(menuFragment.getActivity(), DiagnosisActivity.class);
                menuFragment.getActivity().startActivity(intent);
                break;

            case R.id.information_layout:
                if (menuFragment.checkNetwork(3)) {
                    if (menuFragment.preferences.getString("telphone", "验证手机号").equals("验证手机号")) {
                        Toast.makeText(menuFragment.getActivity(), "请验证登录后，再操作", Toast.LENGTH_LONG).show();
                        intent.setClass(menuFragment.getActivity(), login_check_telphone.class);
                        menuFragment.getActivity().startActivity(intent);
                        MyApplication myApplication = (MyApplication) menuFragment.getActivity().getApplication();
                        myApplication.setUserInfo("information");
                    } else {
                        menuFragment.loadMessages();
                    }
                }
                break;

            // Only shows an "under construction" toast.
            case R.id.building_layout:
                Toast.makeText(menuFragment.getActivity(), "建设中...", Toast.LENGTH_LONG).show();
                break;

            case R.id.online_layout:
                if (menuFragment.checkNetwork(4)) {
                    if (menuFragment.preferences.getString("telphone", "验证手机号").equals("验证手机号")) {
                        Toast.makeText(menuFragment.getActivity(), "请关联宽带后，再操作", Toast.LENGTH_LONG).show();

                        MyApplication myApplication = (MyApplication) menuFragment.getActivity().getApplication();
                        myApplication.setUserInfo("online");

                        intent.setClass(menuFragment.getActivity(), login_check_telphone.class);
                        menuFragment.getActivity().startActivity(intent);
                    } else {
                        intent.setClass(menuFragment.getActivity(), OnlineActivity.class);
                        menuFragment.getActivity().startActivity(intent);
                        MobclickAgent.onEvent(menuFragment.getActivity(), "feedBack");
                    }
                }
                break;

            // The coverage query needs a verified phone but no network check; unverified users are
            // sent to verification tagged "coveringquery".
            case R.id.query_layout:
                if (menuFragment.preferences.getString("telphone", "验证手机号").equals("验证手机号")) {
                    Toast.makeText(menuFragment.getActivity(), "请验证登录后，再操作", Toast.LENGTH_LONG).show();
                    intent.setClass(menuFragment.getActivity(), login_check_telphone.class);
                    menuFragment.getActivity().startActivity(intent);
                    MyApplication myApplication = (MyApplication) menuFragment.getActivity().getApplication();
                    myApplication.setUserInfo("coveringquery");

                } else {
                    intent.setClass(menuFragment.getActivity(), QueryActivity.class);
                    menuFragment.getActivity().startActivity(intent);
                }
                break;

            // Fitting needs only the network check, not a verified phone.
            case R.id.fitting_layout:
                if (menuFragment.checkNetwork(5)) {
                    intent.setClass(menuFragment.getActivity(), FittingActivity.class);
                    menuFragment.getActivity().startActivity(intent);
                }
                break;
            // The avatar does nothing for unverified users, even when the network check passes.
            case R.id.menu_icon:
                if (menuFragment.checkNetwork(6)) {
                    if (!menuFragment.preferences.getString("telphone", "验证手机号").equals("验证手机号")) {
                        menuFragment.gotoPersonalInfo();
                    }
                }
                break;

            default:
                break;
        }
    }
}
