/*
 * Draws a colored arc on top of whatever image the view shows. The arc's start angle, sweep and
 * color live in fields that the three-argument constructor fills from XML and the setters can
 * change later; onDraw lets the image draw first and then strokes the arc over it.
 */
package com.lorvitro.familybandpublic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lorvitro.familybandpublic.R;

public class DrawImageView extends ImageView {

    private float roundangleto;// 弧度到

    private float roundanglefrom;// 弧度从

    private int roundProgressColor;// 画圆所在的颜色

    private float roundWidth;// 圆环的宽度

    private Context context;
    private Paint paint;

    /**
     * This constructor reads no custom attributes, so the color and both angles keep their default
     * 0 until a setter runs.
     */
    public DrawImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
    }

    public DrawImageView(Context mContext, AttributeSet attrs, int defStyle) {
        super(mContext, attrs, defStyle);

        // 初始化操作画笔
        context = mContext;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        // 获取自定义属性和默认值
        TypedArray mTypedArray = context.obtainStyledAttributes(attrs, R.styleable.DrawImageView);
        roundProgressColor = mTypedArray.getColor(R.styleable.DrawImageView_roundColor, Color.RED);
        roundanglefrom = mTypedArray.getInt(R.styleable.DrawImageView_roundFrom, 0);
        roundangleto = mTypedArray.getInt(R.styleable.DrawImageView_roundTo, 0);
        roundWidth = mTypedArray.getFloat(R.styleable.DrawImageView_roundWidth, 0);// 滚动条的宽度必须是浮点类型的
        mTypedArray.recycle();
    }

    public int getRoundProgressColor() {
        return roundProgressColor;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public float getRoundanglefrom() {
        return roundanglefrom;
    }

    public float getRoundangleto() {

        return roundangleto;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The arc is stroked with this local paint, and its stroke width comes from the view width
        // rather than from roundWidth.
        Paint paint = new Paint();

        /**
         * 画出圆弧放在图片上
         */
        paint.setColor(roundProgressColor); // 设置进度的颜色

        paint.setAntiAlias(true);
        paint.setAlpha(230);
        int centre = getWidth() / 2; // 获取中心点
        paint.setStyle(Paint.Style.STROKE);
        // This is integer division, so a view 480 pixels wide gets a 20-pixel stroke.
        paint.setStrokeWidth(getWidth() / 24); // 设置圆环的宽度
        // The oval is inset by one seventeenth on every side so the stroke stays inside the view;
        // a 340 by 340 view gives bounds from 20 to 320 on both axes.
        RectF oval = new RectF(getWidth() / 17, getHeight() / 17, getWidth() * 16 / 17, getHeight() * 16 / 17); // 用于定义的圆弧的形状和大小的界限
        // drawArc takes a start angle and a sweep in degrees, with 0 at three o'clock and
        // clockwise positive, so roundangleto is the arc's length; 270 with 90 draws the top-right
        // quarter.
        canvas.drawArc(oval, roundanglefrom, roundangleto, false, paint); // 根据进度画圆弧

    }

    // 设置的set方法
    public void setRoundProgressColor(int roundProgressColor) {
        this.roundProgressColor = roundProgressColor;

    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setRoundanglefrom(float roundanglefrom) {
        this.roundanglefrom = roundanglefrom;
    }

    /**
     * Only this setter asks for a redraw, and postInvalidate may be called from any thread; the
     * other setters show up on the next redraw.
     */
    public void setRoundangleto(float roundangleto) {
        this.roundangleto = roundangleto;
        postInvalidate();
    }
}
