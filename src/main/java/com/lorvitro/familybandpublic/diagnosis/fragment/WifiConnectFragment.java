/*
 * Fragment for a Wi-Fi toggle screen inside a drawer layout, whose views are wired to three
 * listeners that open the drawer, toggle Wi-Fi or start diagnosis. A toggle posts a delayed
 * message to the fragment's own WifiConnectHandler. That handler later either swaps this fragment
 * for AccelerateFragment in content_frame or shows the diagnosis button. The package-private view
 * fields and drawerLayout are shared with those helpers, so they must be set before any click or
 * message arrives; drawerLayout is set only by newInstance.
 */
package com.lorvitro.familybandpublic.diagnosis.fragment;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvitro.familybandpublic.R;

public class WifiConnectFragment extends Fragment {
    /**
     * Package-private so WifiToggleListener can start the frame animation on it and
     * WifiConnectHandler can later replace it with the closed icon.
     */
    ImageView wifiIcon;
    Button wifiButton;
    Button diagnosisButton;
    private LinearLayout backLayout;
    private ImageView helpIcon;
    private TextView titleText;
    /**
     * Set by newInstance; used when the back header is tapped or message 1 is handled.
     */
    DrawerLayout drawerLayout;
    /**
     * Created with the fragment, one handler per instance; the no-argument Handler binds to the
     * looper of the thread building the fragment, normally the main thread.
     */
    Handler handler = new WifiConnectHandler(this);

    /**
     * The drawer is kept in a plain field, not in the arguments bundle, so only instances built
     * through this factory have it.
     */
    public static WifiConnectFragment newInstance(DrawerLayout drawerLayout) {
        WifiConnectFragment fragment = new WifiConnectFragment();
        fragment.drawerLayout = drawerLayout;
        return fragment;
    }

    private void initViews(View rootView) {
        titleText = (TextView) rootView.findViewById(R.id.menuTitle);
        titleText.setText("宽带小助手");
        helpIcon = (ImageView) rootView.findViewById(R.id.helpIcon);
        helpIcon.setImageResource(R.drawable.down);
        backLayout = (LinearLayout) rootView.findViewById(R.id.backHome);
        backLayout.setOnClickListener(new DrawerOpenListener(this));
        wifiIcon = (ImageView) rootView.findViewById(R.id.wifiButton);
        wifiButton = (Button) rootView.findViewById(R.id.closeWifi);
        wifiButton.setOnClickListener(new WifiToggleListener(this));
        diagnosisButton = (Button) rootView
                .findViewById(R.id.problemDiagnosis);
        diagnosisButton.setOnClickListener(new DiagnosisOpenListener(this));
    }


    public void openDrawer(View view) {
        // Also unlocks the left drawer, so after this call it can be swiped as well as opened.
        drawerLayout.openDrawer(Gravity.LEFT);
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED,
                Gravity.LEFT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_wifi_connect, container,
                false);
        // Views are looked up after inflation and before the view is returned, because the
        // listeners and the handler read these fields later.
        initViews(rootView);
        return rootView;
    }
}
