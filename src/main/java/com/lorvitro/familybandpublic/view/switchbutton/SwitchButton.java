/*
 * Draws a rounded track and a circular thumb whose left edge sits at thumbOffset, and acts as the
 * listener of its own SwitchAnimator. setChecked sets targetOffset and starts a slide, but only
 * after onSizeChanged has placed the thumb. Each frame moves the thumb by the animator's speed
 * through onFrameUpdate, clamped to the target, and continueAnimating ends the run once the two
 * meet. The track colour follows isChecked at once, while the thumb catches up over the frames.
 */
package com.lorvitro.familybandpublic.view.switchbutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * On/off switch: a track, green when on and grey when off, with a white thumb that slides to
 * the right for on and to the left for off. A tap toggles it and calls the
 * OnCheckedChangeListener.
 */
public class SwitchButton extends CompoundButton implements AnimateListener {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private final SwitchAnimator animator = SwitchAnimator.create().setAnimateListener(this);
    private int thumbOffset = -1;// 滑块左边的位置，布局前为-1
    /**
     * Where the running slide stops: maxOffset() when checked, 0 when not.
     */
    private int targetOffset;

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    /**
     * The thumb's diameter equals the height, so it travels width minus height; a 52x30 dp view
     * gives 22 dp.
     */
    private int maxOffset() {
        return getWidth() - getHeight();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // The super constructor calls this before the fields are set.
        if (animator != null && thumbOffset >= 0) {
            // Drops frames still queued from an earlier slide, so two taps never run two frame
            // chains on the same offset.
            animator.state.removeCallbacksAndMessages(null);
            targetOffset = checked ? maxOffset() : 0;
            // Starts from the thumb's current place, so a tap during a slide reverses it from
            // where it is.
            animator.startAnimation(thumbOffset, targetOffset);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 52x30 dp scaled by density; resolveSize lets an exact or smaller
        // spec from the layout override it.
        setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
                resolveSize((int) (30 * density), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        animator.stop();
        // A new size snaps the thumb without animating. This also makes thumbOffset non-negative,
        // which is what lets setChecked animate from then on.
        thumbOffset = targetOffset = isChecked() ? maxOffset() : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        track.set(0, 0, getWidth(), getHeight());
        paint.setColor(isChecked() ? Color.rgb(76, 175, 80) : Color.rgb(189, 189, 189));
        canvas.drawRoundRect(track, radius, radius, paint);
        paint.setColor(Color.WHITE);
        // Math.max keeps the -1 before layout from shifting the circle. radius - 3 leaves a 3 px
        // ring of track around the thumb.
        canvas.drawCircle(Math.max(thumbOffset, 0) + radius, radius, radius - 3, paint);
    }

    @Override
    public void onAnimationStart() {
        invalidate();
    }

    @Override
    public void onFrameUpdate(int step) {
        // Clamps so the thumb never passes the target. Offset 20, step 8, target 22 gives 22, not
        // 28.
        thumbOffset = step > 0 ? Math.min(thumbOffset + step, targetOffset)
                : Math.max(thumbOffset + step, targetOffset);
        invalidate();
    }

    @Override
    public boolean continueAnimating() {
        return thumbOffset != targetOffset;
    }

    @Override
    public void onAnimationEnd() {
        thumbOffset = targetOffset;
        invalidate();
    }
}
