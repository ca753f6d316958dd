/*
 * Second screen of the speed-up feature, swapped in by AccelerateFragment.startAccelerating.
 * Creating the view binds the widgets and starts a CountdownThread. The stop button's dialog
 * receives the same handler that shows the countdown, and that handler's what 1 case calls
 * restartThread. restartThread flags the previous thread to stop before starting a new one, and
 * onDestroy stops the current one.
 */
package com.lorvitro.familybandpublic.accelerate.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;

/**
 * Second screen. A 30-minute countdown thread posts "m:ss" strings to countdownText through the
 * handler.
 */
public class AcceleratingFragment extends Fragment {
	/**
	 * Set only by newInstance. The menu icon uses it to open the drawer.
	 */
	private DrawerLayout drawerLayout;
	/**
	 * The countdown currently posting to the handler; it is replaced on every restart.
	 */
	private CountdownThread accelerateThread;
	private TextView titleText;
	private TextView subtitleText;
	private Button actionButton;
	TextView countdownText;
	private ImageView backIcon;
	Handler handler = new AcceleratingHandler(this);

	public static AcceleratingFragment newInstance(DrawerLayout drawerLayout) {
		AcceleratingFragment fragment = new AcceleratingFragment();
		fragment.drawerLayout = drawerLayout;

		return fragment;
	}

	/**
	 * Stopping only clears the old thread's flag. The old thread sees the flag within its current
	 * one-second sleep and exits, while the new one begins again from 29:59.
	 */
	final void restartThread() {
		if (this.accelerateThread != null) {
			this.accelerateThread.setStopped(true);
		}

		this.accelerateThread = new CountdownThread(this);
		this.accelerateThread.start();
	}

	public void bindViews(final View view) {
		this.titleText = (TextView) view
				.findViewById(R.id.relativelayout_accelerate_title_bar_status_text_view);
		this.titleText.setText("我要加速");
		this.subtitleText = (TextView) view
				.findViewById(R.id.relativelayout_accelerating_title_bar_bussiness_progress_text_bar);
		this.subtitleText.setText(this.getResources().getString(R.string.accelerating_status_balloon));
		this.countdownText = (TextView) view
				.findViewById(R.id.relativelayout_accelerating_title_bar_rotating_ball_text);
		this.backIcon = (ImageView) view
				.findViewById(R.id.relativelayout_accelerate_title_bar_status_icon);
		this.backIcon.setImageResource(R.drawable.menu_icon);
		this.backIcon.setOnClickListener(new AcceleratingDrawerListener(this));
		this.actionButton = (Button) view
				.findViewById(R.id.button_accelerate_leftrelase_stop);
		this.actionButton.setOnClickListener(new AcceleratingClickListener(this));
	}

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
		View view = inflater.inflate(R.layout.accelerating_fragment, container, false);
		this.bindViews(view);
		// the countdown runs from the moment the screen opens; the stop dialog restarts it
		this.restartThread();
		return view;
	}

	@Override
	public void onDestroy() {
		// Clears the running flag so the countdown thread ends instead of posting to this
		// fragment's handler after destruction.
		this.accelerateThread.setStopped(true);
		super.onDestroy();
	}

}
