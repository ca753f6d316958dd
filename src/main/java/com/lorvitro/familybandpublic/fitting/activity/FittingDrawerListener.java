/*
 * Animates FittingActivity2's drawer layout while either drawer slides. The layout's first child
 * is treated as the main content, which moves and shrinks as a drawer opens. The left drawer also
 * scales and fades in. Closing any drawer locks the right drawer closed.
 */
package com.lorvitro.familybandpublic.fitting.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;

import com.nineoldandroids.view.ViewHelper;

final class  FittingDrawerListener implements DrawerLayout.DrawerListener {
    final FittingActivity2 activity;

    FittingDrawerListener(FittingActivity2 activity){
        this.activity = activity;
    }
    @Override
    public void onDrawerStateChanged(int newState) {}
    @Override
    public void onDrawerOpened(View drawerView) {}
    /**
     * slideOffset runs from 0 (closed) to 1 (open). At 0.5, scale is 0.5, so the left drawer gets
     * scale 0.85 and alpha 0.8, and the content gets scale 0.9. Across the full range the drawer
     * goes from 0.7 to 1.0 and the content from 1.0 to 0.8.
     */
    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        View mContent = this.activity.drawerLayout.getChildAt(0);
        float scale = 1 - slideOffset;
        float leftScale = 1 - 0.3f * scale;
        float rightScale = 0.8f + 0.2f * scale;
        // A drawer counts as left only when its tag equals the string "LEFT"; any other tag takes
        // the right-drawer branch.
        if(drawerView.getTag().equals( "LEFT")){
            // the left drawer grows and fades in while the content is pushed right and shrunk
            ViewHelper.setScaleX(drawerView, leftScale);
            ViewHelper.setScaleY(drawerView, leftScale);
            ViewHelper.setAlpha(drawerView,0.6f + 0.4f * (1 - scale));

            // The content shifts right by the opened share of the drawer width and is pivoted on
            // its left edge, so it shrinks toward the drawer's edge.
            ViewHelper.setTranslationX(mContent, (1 - scale) * drawerView.getMeasuredWidth());
            ViewHelper.setPivotX(mContent, 0);
            ViewHelper.setPivotY(mContent,mContent.getMeasuredHeight() / 2);

            mContent.invalidate();
            ViewHelper.setScaleX(mContent, rightScale);
            ViewHelper.setScaleY(mContent, rightScale);
            ViewHelper.setAlpha(mContent, 1.0f);
        } else{

            // For the right drawer the content slides left by the opened width and pivots on its
            // right edge, mirroring the left case but without scaling or fading the drawer.
            ViewHelper.setTranslationX(mContent, -drawerView.getMeasuredWidth() * slideOffset);
            ViewHelper.setPivotX(mContent, mContent.getMeasuredWidth());
            ViewHelper.setPivotY(mContent,mContent.getMeasuredHeight() / 2);

            mContent.invalidate();
            ViewHelper.setScaleX(mContent, rightScale);
            ViewHelper.setScaleY(mContent, rightScale);
        }
    }
    /**
     * Whichever drawer closes, the right one is locked closed, so it cannot be swiped open until
     * something unlocks it.
     */
    @Override
    public void onDrawerClosed(View drawerView) {
        this.activity.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.RIGHT);
    }
}
