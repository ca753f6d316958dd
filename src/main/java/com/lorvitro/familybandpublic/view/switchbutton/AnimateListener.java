/*
 * Callbacks a slide animation makes on its target: start, per-frame steps in pixels and end, with
 * continueAnimating telling whether more frames are needed.
 */
package com.lorvitro.familybandpublic.view.switchbutton;

/**
 * Receives the slide that SwitchAnimator drives: its start, each frame's step in pixels (the
 * sign gives the direction) and its end.
 */
interface AnimateListener {
    void onAnimationStart();

    /** Moves by one frame's step. */
    void onFrameUpdate(int step);

    /** Whether the slide has not yet reached its end. */
    boolean continueAnimating();

    void onAnimationEnd();
}
