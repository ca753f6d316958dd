/*
 * Turns a horizontal scroller into a slide-out menu. Its single LinearLayout child holds a menu
 * panel and a content panel side by side, where scroll offset 0 shows the menu and menuOffset
 * hides it. The first measure pass sizes both panels from the screen width, and each changed
 * layout scrolls the menu out of view. Every scroll change rescales and fades both panels.
 * Releasing a drag snaps to the nearer end, while the show, hide and toggle methods use menuShown
 * to animate to the other end.
 */
package com.lorvitro.familybandpublic.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.common.ScreenUtils;
import com.nineoldandroids.view.ViewHelper;

public class SlidingMenu extends HorizontalScrollView {

	// 屏幕宽度
	private int screenWidth;
	// 菜单View
	private ViewGroup menuView;
	// 内容View
	private ViewGroup contentView;

	// 菜单的Item
	private View menuItem1;
	private View menuItem2;
	private View menuItem3;
	private View menuItem4;
	private View menuItem5;
	private View menuItem6;
	private View menuItem7;
	private View menuItem8;
	private View menuItem9;
	// 在menu旁预留出的边距大小
	private int menuPadding;

	// 保存ACTION_DOWN事件的屏幕x坐标
	private float lastX;
	// 保存ACTION_DOWN事件的屏幕y坐标
	private float lastY;
	// X轴移动的偏移量
	private float deltaX;
	// Y轴移动的偏移量
	private float deltaY;

	private boolean layoutDone;
	private boolean menuShown;

	// 松手时判断菜单开合的阈值
	private int snapThreshold;
	// 菜单宽度，即隐藏菜单时的滚动偏移量
	private int menuOffset;

	public SlidingMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingMenu(Context context) {
		this(context, null, 0);
	}

	public SlidingMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// 获取屏幕宽度
		screenWidth = ScreenUtils.getScreenWidth(context);

		// 取得自定义属性参数
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				R.styleable.SlidingMenu, defStyle, 0);
		// Only attributes present in the XML are visited here, so without rightPadding menuPadding
		// stays 0 and the menu is as wide as the screen.
		int count = a.getIndexCount();
		for (int j = 0; j < count; j++) {
			int attr = a.getIndex(j);
			switch (attr) {
			case R.styleable.SlidingMenu_rightPadding:
				menuPadding = a.getDimensionPixelSize(attr, (int) TypedValue
						.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f,
								getResources().getDisplayMetrics()));
				break;
			}
		}
		a.recycle();
	}

	/**
	 * 显示Menu
	 */
	public void showMenu() {
		if (!menuShown) {
			smoothScrollTo(0, 0);
			menuShown = true;
		}
	}

	/**
	 * 隐藏Menu
	 */
	public void hideMenu() {
		if (menuShown) {
			smoothScrollTo(menuOffset, 0);
			menuShown = false;
		}
	}

	/**
	 * 切换Menu的显示状态
	 */
	public void toggleMenu() {
		if (menuShown) {
			hideMenu();
		} else {
			showMenu();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		// lastX and lastY are refreshed on every move, so the deltas compare consecutive events,
		// not the whole gesture; a tie still goes to the default check.
		case MotionEvent.ACTION_MOVE:
			float curX = ev.getX();
			float curY = ev.getY();
			deltaX = Math.abs(curX - lastX);
			deltaY = Math.abs(curY - lastY);
			lastX = curX;
			lastY = curY;
			// 纵向滑动为主时不拦截
			if ((deltaY - deltaX) > 0) {
				return false;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		// Each layout that changes bounds scrolls back to the hidden end; layoutDone then stops
		// onMeasure from repeating its panel setup.
		if (changed) {
			// 将菜单隐藏
			this.scrollTo(menuOffset, 0);
			layoutDone = true;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		/** 容器布局和菜单的布局 */
		if (!this.layoutDone) {
			// Setup assumes the wrapper's first child is the menu and its second the content, both
			// ViewGroups.
			LinearLayout wrapper = (LinearLayout) this.getChildAt(0);
			menuView = (ViewGroup) wrapper.getChildAt(0);
			contentView = (ViewGroup) wrapper.getChildAt(1);

			// A 720-pixel screen with 120 of padding gives a 600-wide menu, and a release past 300
			// hides it.
			menuOffset = screenWidth - menuPadding;
			snapThreshold = menuOffset / 2;

			// The widths are set before super.onMeasure so this same pass measures the new sizes.
			menuView.getLayoutParams().width = menuOffset;
			contentView.getLayoutParams().width = screenWidth;

			menuItem1 = menuView.findViewById(R.id.left_user_info);
			menuItem2 = menuView.findViewById(R.id.left_tv_statistics);
			menuItem3 = menuView.findViewById(R.id.tv_feedback);
			menuItem4 = menuView.findViewById(R.id.tv_problemType);
			menuItem5 = menuView.findViewById(R.id.left_iv);
			menuItem6 = menuView.findViewById(R.id.tv_disconnect);
			menuItem7 = menuView.findViewById(R.id.tv_logout);
			menuItem8 = menuView.findViewById(R.id.tv_verName);
			menuItem9 = menuView.findViewById(R.id.line);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);

		// scale is 0 with the menu fully shown and 1 when hidden; at l 465 of 930 it gives 0.5,
		// menuScale 0.85, contentScale 0.9, 0.8 and 325.5.
		float scale = l * 1.0f / menuOffset;
		float menuScale = 1.0f - scale * 0.3f;
		float contentScale = 0.8f + 0.2f * scale;

		ViewHelper.setScaleX(menuView, menuScale);
		ViewHelper.setScaleY(menuView, menuScale);
		ViewHelper.setAlpha(menuView, 0.6f + 0.4f * (1 - scale));
		// Scrolling moves the menu left by l while this shifts it back by 0.7 of l, so the menu
		// trails at 30 percent of the scroll.
		ViewHelper.setTranslationX(menuView, menuOffset * scale * 0.7f);
		// 设置内容以左侧中点为中心进行缩放
		ViewHelper.setPivotX(contentView, 0.0f);
		ViewHelper.setPivotY(contentView, contentView.getHeight() / 2);

		contentView.invalidate();
		ViewHelper.setScaleX(contentView, contentScale);
		ViewHelper.setScaleY(contentView, contentScale);

		// Exact equality makes the items clickable only at scroll 0, when the menu is fully open.
		if (scale == 0f) {
			menuItem1.setEnabled(true);
			menuItem2.setEnabled(true);
			menuItem5.setEnabled(true);
			menuItem3.setEnabled(true);
			menuItem4.setEnabled(true);
			menuItem6.setEnabled(true);
			menuItem7.setEnabled(true);
			menuItem8.setEnabled(true);
			menuItem9.setEnabled(true);
		} else {
			menuItem1.setEnabled(false);
			menuItem2.setEnabled(false);
			menuItem5.setEnabled(false);
			menuItem3.setEnabled(false);
			menuItem4.setEnabled(false);
			menuItem6.setEnabled(false);
			menuItem7.setEnabled(false);
			menuItem8.setEnabled(false);
			menuItem9.setEnabled(false);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_UP:
			// Returning true consumes the up event, so the scroller's own release handling does
			// not run after the snap.
			if (getScrollX() > snapThreshold) {
				smoothScrollTo(menuOffset, 0);
				menuShown = false;
			} else {
				smoothScrollTo(0, 0);
				menuShown = true;
			}
			return true;
		default:
			return super.onTouchEvent(ev);
		}
	}
}
