/*
 * Click listener for the fragment's diagnosis button that starts DiagnosisActivity from the
 * fragment's host activity.
 */
package com.lorvitro.familybandpublic.diagnosis.fragment;

import android.content.Intent;
import android.view.View;

import com.lorvitro.familybandpublic.diagnosis.activity.DiagnosisActivity;

class DiagnosisOpenListener implements View.OnClickListener {
    final WifiConnectFragment fragment;

    DiagnosisOpenListener(WifiConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The host activity is looked up at click time and supplies both the context and
        // startActivity, so the fragment must still be attached when clicked.
        intent.setClass(fragment.getActivity(),
                DiagnosisActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
