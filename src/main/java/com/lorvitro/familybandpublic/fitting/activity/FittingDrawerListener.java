package com.lorvitro.familybandpublic.fitting.activity;

import android.support.v4.widget.r;
import android.view.View;

import com.animation.view.ViewProperties;

final class  FittingDrawerListener implements r {
    final FittingActivity2 activity;

    FittingDrawerListener(FittingActivity2 activity){
        this.activity = activity;
    }
    @Override
    public void a(int newState) {}
    @Override
    public void a(View drawerView) {}
    @Override
    public void a(View drawerView, float slideOffset) {
        View mContent = this.activity.drawerLayout.getChildAt(0);
        float scale = 1 - slideOffset;
        float leftScale = 1 - (float) 0.3 * scale;
        float rightScale = (float) 0.8 + (float) 0.2 * scale;
        if(drawerView.getTag().equals( "LEFT")){
            // the left drawer grows and fades in while the content is pushed right and shrunk
            ViewProperties.setScaleX(drawerView, leftScale);
            ViewProperties.setScaleY(drawerView, leftScale);
            ViewProperties.setAlpha(drawerView,(float) 0.6 + (float) 0.4 * (1 - scale));

            ViewProperties.setTranslationX(mContent, (1 - scale) * drawerView.getMeasuredWidth());
            ViewProperties.setPivotX(mContent, 0);
            ViewProperties.setPivotY(mContent,mContent.getMeasuredHeight() / 2);

            mContent.invalidate();
            ViewProperties.setScaleX(mContent, rightScale);
            ViewProperties.setScaleY(mContent, rightScale);
            ViewProperties.setAlpha(mContent, 1.0f);
        } else{

            ViewProperties.setTranslationX(mContent, -drawerView.getMeasuredWidth() * slideOffset);
            ViewProperties.setPivotX(mContent, mContent.getMeasuredWidth());
            ViewProperties.setPivotY(mContent,mContent.getMeasuredHeight() / 2);

            mContent.invalidate();
            ViewProperties.setScaleX(mContent, rightScale);
            ViewProperties.setScaleY(mContent, rightScale);
        }
    }
    @Override
    public void b(View drawerView) {
        this.activity.drawerLayout.a(1,5);
    }
}
