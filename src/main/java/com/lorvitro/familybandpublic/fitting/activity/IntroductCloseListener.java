/*
 * Click handler that finishes IntroductFunctionActivity, whatever view was clicked.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.view.View;

final class  IntroductCloseListener implements View.OnClickListener {
    final IntroductFunctionActivity activity;

    IntroductCloseListener(IntroductFunctionActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(View v){
        this.activity.finish();
    }
}
