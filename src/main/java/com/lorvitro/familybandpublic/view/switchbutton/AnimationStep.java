/*
 * Each run reads the animator's animating flag, listener, speed and state afresh, so a stop()
 * between frames makes the next queued run return at once. stop() comes before onAnimationEnd, so
 * the end callback already sees a stopped animator.
 */
package com.lorvitro.familybandpublic.view.switchbutton;

/**
 * One frame of the slide: moves by the current speed and schedules the next frame until the
 * listener reports the end.
 */
class AnimationStep implements Runnable {
    final SwitchAnimator animator;

    AnimationStep(SwitchAnimator animator) {
        this.animator = animator;
    }

    @Override
    public void run() {
        if (!animator.animating) {
            return;
        }
        animator.animateListener.onFrameUpdate(animator.currentSpeed);
        if (animator.animateListener.continueAnimating()) {
            animator.state.postDelayed(this, AnimationState.FRAME_DELAY);
        } else {
            animator.stop();
            animator.animateListener.onAnimationEnd();
        }
    }
}
