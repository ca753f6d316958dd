/*
 * First screen of the speed-up feature. Creating the view binds the widgets and starts a 10-second
 * rotation of the ball. The animation's listener then launches three threads that post progress
 * angles and speed values to AccelerateHandler, which writes them into the progress view and speed
 * labels on its own thread. The accelerate and retry buttons open a dialog that carries that
 * handler. The handler's what 1 case replaces this fragment with AcceleratingFragment and passes
 * along the same DrawerLayout.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;
import com.lorvitro.familybandpublic.view.DrawImageView;

public class AccelerateFragment extends Fragment {
	/**
	 * Set only through newInstance. Both the drawer click and the hand-over to
	 * AcceleratingFragment depend on it.
	 */
	private DrawerLayout drawerLayout;
	/**
	 * These views are package-private so AccelerateHandler and AnimationEndListener can update
	 * them from handler messages and animation callbacks.
	 */
	DrawImageView progressView;
	private ImageView statusIcon;
	private ImageView rotatingIcon;
	private TextView titleText;
	TextView doneText;
	private TextView hintText;
	TextView statusText;
	TextView uploadSpeedText;
	TextView downloadSpeedText;
	private LinearLayout clickableLayout;
	private Button accelerateButton;
	private Button retryButton;
	/**
	 * A Handler built without a Looper binds to the looper of the thread that constructs the
	 * fragment, so the worker threads' messages are handled there rather than on the workers.
	 */
	Handler handler = new AccelerateHandler(this);

	public static AccelerateFragment newInstance(DrawerLayout drawerLayout) {
		AccelerateFragment fragment = new AccelerateFragment();
		fragment.drawerLayout = drawerLayout;
		return fragment;
	}

	final void startAccelerating() {
		FragmentTransaction transaction = this.getActivity()
				.getFragmentManager().beginTransaction();
		// Swaps whatever the frame container holds for a new AcceleratingFragment that shares this
		// screen's DrawerLayout.
		transaction.replace(R.id.framelayout_acceleratefragment,
				AcceleratingFragment.newInstance(this.drawerLayout));
		transaction.commit();

	}

	private void startProgressAnimation(int pos) {

		// Sweeps 306 degrees, from -44 to 262. This is the same range as the angles
		// ProgressRunnable posts.
		RotateAnimation ra = new RotateAnimation(-44F, 262F,
				Animation.RELATIVE_TO_SELF, 1.04f,
				Animation.RELATIVE_TO_SELF, -0.05f);// 设置动画效果
		// Keeps the ball at its final 262-degree position after the animation ends instead of
		// snapping back.
		ra.setFillAfter(true);
		ra.setDuration(10000);// 设置动画时间
		/* 设置圆环的颜色 */
		
		this.rotatingIcon.startAnimation(ra);
		this.progressView.setRoundanglefrom(117);
		this.progressView.setRoundProgressColor(Color
				.rgb(5, 213, 252));
		// The listener's start callback launches the progress and speed threads, so no progress or
		// speed updates happen unless this animation runs.
		ra.setAnimationListener(new AnimationEndListener(this));
	}

	/**
	 * Called from onCreateView with the inflated accelerate_fragment layout. Every id looked up
	 * here must exist in that layout, because each result is cast and used without a check.
	 */
	public void bindViews(final View view) {
		this.titleText = (TextView) view
				.findViewById(R.id.relativelayout_accelerate_title_bar_status_text_view);
		this.titleText.setText("宽带小助手");
		this.statusText = (TextView) view
				.findViewById(R.id.relativelayout_accelerate_title_bar_bussiness_progress_text_bar);
		this.doneText = (TextView) view
				.findViewById(R.id.textview_accelerate_bussiness_done);
		this.rotatingIcon = (ImageView) view
				.findViewById(R.id.imageview_accelerate_progressbar_rotating_ball);
		this.progressView = (DrawImageView) view
				.findViewById(R.id.drawimageview_accelerate_progressbar);
		((TextView) view
				.findViewById(R.id.textview_accelerate_title_bar_close))
				.setVisibility(View.INVISIBLE);
		this.statusIcon = (ImageView) view
				.findViewById(R.id.relativelayout_accelerate_title_bar_status_icon);
		this.statusIcon.setImageResource(R.drawable.menu_icon);
		this.clickableLayout = (LinearLayout) view
				.findViewById(R.id.linearlayout_accelerate_title_bar_left);
		this.clickableLayout.setOnClickListener(new DrawerToggleListener(this));
		this.accelerateButton = (Button) view
				.findViewById(R.id.button_accelerate_box_accelerate);
		this.retryButton = (Button) view
				.findViewById(R.id.button_accelerate_loading_fail_gotten_retry);
		this.hintText = (TextView) view.findViewById(R.id.textView_prompt_message);
		this.uploadSpeedText = (TextView) view
				.findViewById(R.id.textview_accelerate_bussiness_status_upload);
		this.downloadSpeedText = (TextView) view
				.findViewById(R.id.textview_accelerate_bussiness_status_down);
		this.retryButton.setOnClickListener(new RetryClickListener(this));
		this.accelerateButton.setOnClickListener(new AccelerateClickListener(this));
		// Runs on every view creation, so each new view restarts the animation and its three
		// threads.
		this.startProgressAnimation(0);
	}

	/**
	 * Opens the left drawer and unlocks it, so after this the user can also swipe it closed or
	 * open.
	 */
	public void onDrawerClick(View view) {
		this.drawerLayout.openDrawer(Gravity.LEFT);
		this.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, Gravity.LEFT);
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.accelerate_fragment, container,
				false);
		this.bindViews(view);
		return view;
	}
}
