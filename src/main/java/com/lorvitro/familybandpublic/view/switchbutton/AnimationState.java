/*
 * A Handler bound to the main looper, so its messages run on the UI thread whichever thread
 * creates it.
 */
package com.lorvitro.familybandpublic.view.switchbutton;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs the animation's frames one after another on the main thread.
 */
class AnimationState extends Handler {
    /**
     * 16 ms per frame gives about 62 frames per second.
     */
    static final int FRAME_DELAY = 16;// 每帧间隔（毫秒）

    AnimationState() {
        super(Looper.getMainLooper());
    }
}
