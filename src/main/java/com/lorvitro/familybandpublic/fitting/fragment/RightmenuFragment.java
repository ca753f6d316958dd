/*
 * Shows the right-side menu by inflating fragment_rightmenu and adds no further behavior. It keeps
 * the "param1" and "param2" arguments read in onCreate and clears its RightmenuListener reference
 * in onDetach.
 */
package com.lorvitro.familybandpublic.fitting.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvitro.familybandpublic.R;

public class RightmenuFragment extends Fragment {

    private String fragmentParam1;
    private String fragmentParam2;

    private RightmenuListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fragmentParam1 = getArguments().getString("param1");
            fragmentParam2 = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // attachToRoot is false, so the container attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_rightmenu, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the listener once the fragment leaves its activity.
        listener = null;
    }

}
