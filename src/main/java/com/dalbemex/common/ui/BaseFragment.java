/*
 * Base fragment that inflates its layout only once and hands the same view back each time the
 * framework asks for it again, detaching it from any old parent first. onViewCreated then runs
 * assignViews, initVariable and initView; once they succeed, they never run again for this
 * instance. findViewById searches that cached view, and every lifecycle callback is logged with
 * the subclass name.
 */
package com.dalbemex.common.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.dalbemex.common.log.LogHelper;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    private static final String LOG_TAG = "BaseFragment";

    public final static String BUNDLE_KEY_ARG0 = "arg0";
    public final static String BUNDLE_KEY_ARG1 = "arg1";
    public final static String BUNDLE_KEY_ARG2 = "arg2";
    public final static String BUNDLE_KEY_ARG3 = "arg3";
    public final static String BUNDLE_KEY_ARG4 = "arg4";

    /**
     * Inflater from the latest onCreateView call; null before the first.
     */
    protected LayoutInflater mInflater;

    protected abstract int getLayoutId();

    protected abstract void assignViews();

    protected void initVariable(Context context) {
    }

    protected abstract void initView(View view);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogHelper.debug(LOG_TAG, "onAttach() " + this.getClass().getName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.debug(LOG_TAG, "onCreate() " + this.getClass().getName());
        // Every subclass takes part in the options menu.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogHelper.debug(LOG_TAG, "onCreateView() " + this.getClass().getName());

        mInflater = inflater;

        // The view is cached for the fragment's lifetime, so a later onCreateView, such as after a
        // back-stack return, reuses the same view objects instead of inflating again.
        if (mView == null) {
            try {
                mView = inflater.inflate(getLayoutId(), container, false);
            } catch (Exception e) {
                LogHelper.logError(LOG_TAG, "onCreateView()", e);
                throw e;
            }
        } else {
            LogHelper.debugFormat(LOG_TAG, "Fragment View is Created. %s", mView);
        }
        // A reused view may still sit in its old container; a View can have only one parent, so it
        // is removed before the framework adds it again.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (parent != null)
            parent.removeView(mView);

        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogHelper.debug(LOG_TAG, "onViewCreated() " + this.getClass().getName());
        // The flag stops a reused view from being assigned and initialized twice.
        if (isInitView) {
            LogHelper.debug(LOG_TAG, "Fragment is InitView.");
        } else {
            try {
                assignViews();
                initVariable(this.getContext());
                initView(view);
                // Set only when all three steps succeed; after an exception it stays false, and
                // the next onViewCreated repeats them.
                isInitView = true;
            } catch (Exception e) {
                LogHelper.logError(LOG_TAG, "onViewCreated()", e);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogHelper.debug(LOG_TAG, "onActivityCreated() " + this.getClass().getName());
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.debug(LOG_TAG, "onStart() " + this.getClass().getName());
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.debug(LOG_TAG, "onResume() " + this.getClass().getName());
    }

    @Override
    public void onPause() {
        super.onPause();
        LogHelper.debug(LOG_TAG, "onPause() " + this.getClass().getName());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogHelper.debug(LOG_TAG, "onStop() " + this.getClass().getName());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        LogHelper.debug(LOG_TAG, "onSaveInstanceState() " + this.getClass().getName());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.debug(LOG_TAG, "onDestroy() " + this.getClass().getName());
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogHelper.debug(LOG_TAG, "onDetach() " + this.getClass().getName());
    }

    private View mView;

    /**
     * Searches the cached view first, which onCreateView sets before onViewCreated calls
     * assignViews, then falls back to getView; returns null when neither exists.
     */
    public View findViewById(int id) {
        View view = null;
        if (mView != null)
            view = mView.findViewById(id);
        else {
            view = getView();
            if (view != null)
                view = view.findViewById(id);
        }
        return view;
    }

    private boolean isInitView = false;

    /**
     * Defaults to false, meaning the back press was not handled; subclasses override it.
     */
    public boolean onBackPressed() {
        return false;
    }

    public void finish() {
        // Needs the fragment attached, since getActivity returns null otherwise.
        this.getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        LogHelper.debugFormat(LOG_TAG,"onClick, View.Id=%d, Name=%s", view.getId(), view.getClass().getName());
    }
}
