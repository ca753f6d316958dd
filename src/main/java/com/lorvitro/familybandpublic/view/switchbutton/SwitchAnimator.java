/*
 * Drives a switch thumb from a start position to an end position. startAnimation picks the
 * direction as the sign of currentSpeed, notifies the listener and hands itself to an
 * AnimationStep while animating is true. The listener must be set first, since both notifications
 * call it without a null check.
 */
package com.lorvitro.familybandpublic.view.switchbutton;

/**
 * 动画实现
 */
class SwitchAnimator {
    boolean animating = false;
    static int MAX_SPEED = 256;// 最大速度像素。(每步)
    static int SPEED_STEP = 16;// 动画步长
    private static int DEFAULT_SPEED = 7;
    private int speed = DEFAULT_SPEED;// 在动画移动的像素数

    private int startPosition;// 动画的起始位置
    private int endPosition;// 终点
    int currentSpeed;// 表示当前速度

    private SwitchAnimator() {
    }

    static SwitchAnimator create() {
        return new SwitchAnimator();
    }

    SwitchAnimator setAnimateListener(AnimateListener animateListener) {
        if (animateListener == null) {
            throw new IllegalArgumentException("onAnimateListener can not be null");
        }
        this.animateListener = animateListener;
        return this;
    }

    AnimateListener animateListener;

    AnimationState state = new AnimationState();// 状态的一步

    public void setSpeed(int speed) {
        // Zero or negative input falls back to 7 pixels per step.
        if (speed <= 0) {
            this.speed = DEFAULT_SPEED;
        } else {
            this.speed = speed;
        }
    }

    void startAnimation(int startPosition, int endPosition) {
        this.animating = true;// 切换到动画状态
        this.startPosition = startPosition;// 起始位置
        this.endPosition = endPosition;// 终点
        currentSpeed = speed;// 初始化速度

        // The sign alone encodes direction: from 10 to 50 gives +7 and from 50 to 10 gives -7.
        if (this.endPosition > this.startPosition) {// 向右拉动滑块
            currentSpeed = Math.abs(speed);// 向右为正速度
        } else if (this.endPosition < this.startPosition) {// 向左移动滑块
            currentSpeed = -Math.abs(speed);// 向左为负速度
        } else {// 起点与终点相同，无需移动
            // Equal positions end at once, firing onAnimationEnd without an onAnimationStart.
            this.animating = false;// 停止动画状态
            // 通知动画监听器动画结束
            this.animateListener.onAnimationEnd();
            return;
        }
        // 通知启动动画监听器动画
        this.animateListener.onAnimationStart();
        // The break means the body runs at most once, so this acts as a single check of animating.
        while (this.animating) {
            new AnimationStep(this).run();
            break;
        }
    }

    void stop() {
        this.animating = false;
    }
}
