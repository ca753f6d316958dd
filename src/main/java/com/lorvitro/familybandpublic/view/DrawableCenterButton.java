/*
 * Centers a button's text together with its right-side compound drawable by measuring their
 * combined width before the normal drawing runs.
 */
package com.lorvitro.familybandpublic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.Button;

public class DrawableCenterButton extends Button {
	
    public DrawableCenterButton(Context context) {
        super(context);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DrawableCenterButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        if (drawables != null) {
            // Index 2 of getCompoundDrawables is the right drawable; without one the button draws
            // as usual.
            Drawable drawableRight = drawables[2];
            if (drawableRight != null) {
                TextPaint textPaint = getPaint();
                String text = getText().toString();
                float textWidth = textPaint.measureText(text);
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth = drawableRight.getIntrinsicWidth();
                float bodyWidth = textWidth + drawableWidth +drawablePadding;
                // The right padding takes up all the spare width so text and icon sit at the left
                // edge, and shifting the canvas by half that spare width centers them; a 300-wide
                // button with 100 of text, a 24 icon and 8 padding gets 168 padding and an 84
                // shift.
                setPadding(0, 0, (int) (getWidth() - bodyWidth), 0);
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
    
}
