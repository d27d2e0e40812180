/*
 * View binding for the main screen's layout: inflate or bind finds the bottom navigation view once
 * and keeps it with the root, and throws when that view is absent.
 */
package com.dalnero.saht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalnero.saht.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** View binding for layout/activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    @NonNull
    private final View rootView;
    @NonNull
    public final BottomNavigationView navView;

    private ActivityMainBinding(@NonNull View rootView, @NonNull BottomNavigationView navView) {
        this.rootView = rootView;
        this.navView = navView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with the parent only for layout params; attaching is a separate addView, so the
        // returned root is the layout itself. attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMainBinding bind(@NonNull View rootView) {
        // A required view: a layout without nav_view fails here at bind time, not later on first
        // use.
        BottomNavigationView navView = rootView.findViewById(R.id.nav_view);
        if (navView == null) {
            throw new NullPointerException("Missing required view with ID: nav_view");
        }
        return new ActivityMainBinding(rootView, navView);
    }
}
