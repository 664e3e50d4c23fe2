/*
 * Finds the Activity behind a view and the root of the layout an Activity currently shows.
 */
package com.dalbemex.common.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class ActivityUtils {
    public static Activity getActivity(View view) {
        Context context = view.getContext();
        Activity activity = null;
        // Only a context that is itself an Activity is returned; a context that wraps an Activity
        // gives null.
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
        return activity;
    }

    public static View getContentView(Activity activity) {
        View viewRoot = null;
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // The content frame's first child is the layout placed into it; an empty frame falls back
        // to the content view reached through the window's decor view.
        if (content.getChildCount() > 0) {
            viewRoot = content.getChildAt(0);
        }
        if (null == viewRoot) {
            viewRoot = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        }
        return viewRoot;
    }
}
