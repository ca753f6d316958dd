/*
 * Click listener for the fragment's back header that forwards to WifiConnectFragment.openDrawer,
 * which opens and unlocks the left drawer.
 */
package com.lorvitro.familybandpublic.diagnosis.fragment;

import android.view.View;

class DrawerOpenListener implements View.OnClickListener {
    final WifiConnectFragment fragment;

    DrawerOpenListener(WifiConnectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.openDrawer(view);
    }
}
