/*
 * Generic host activity that shows a single fragment chosen by class name. The static launchers
 * store the class name under "arg0", an optional argument bundle under "arg1" and the title under
 * "arg2". initView then creates the fragment by reflection, attaches the arguments and places it
 * in content_fragment. Back presses, and KEYCODE_UNKNOWN key presses, are passed to a
 * BaseFragment's onBackPressed. Permission results are forwarded to AppPermissions.
 */
package com.dalbemex.tqapp.ui.page;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.BaseFragment;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.common.FragmentInfo;
import com.dalbemex.tqapp.core.AppPermissions;

/**
 * 仅仅包含<fragment>一个控件
 */
public class SimpleBackActivity extends TitleActivity {
    private static final String LOG_TAG = "SimpleBackActivity";
    private static final String TAG = "FLAG_TAG";
    private Fragment mFragment;

    /**
     * 确认fragment已经初始化并且是BaseFragment
     */
    private boolean isBaseFragment() {
        // Only a BaseFragment gets back-press handling; any other fragment falls through to the
        // activity's default.
        return (mFragment != null && mFragment instanceof BaseFragment);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.simple_back_activity;
    }

    private static Bundle newArguments(Class<?>fragment, Bundle bundle, String title) {
        Bundle data = new Bundle();
        // getName gives the binary class name that Class.forName needs to find the class.
        data.putString("arg0", fragment.getName());
        // "arg1" is left out when the bundle is null, and the fragment then receives no arguments.
        if (bundle != null) {
            data.putBundle("arg1", bundle);
        }
        data.putString("arg2", title);
        return data;
    }

    public static void showActivity(Context context, FragmentInfo fragmentInfo, Bundle bundle) {
        // The title string resource is turned into text at launch time.
        showActivity(context, fragmentInfo.getFragment(),
                bundle, ResourceUtils.getString(context, fragmentInfo.getTitle()));
    }

	public static void showActivity(Context context, Class<?> fragment, Bundle bundle, String title) {
        ActivityHelper.startActivityWithBundle(context, SimpleBackActivity.class, newArguments(fragment, bundle, title));
	}

    /**
     * 显示activity
     */
    public static void showActivityForResult(Activity activity, Class<?> fragment, Bundle bundle, String title, int requestCode) {
        ActivityHelper.startActivityForResult(activity, SimpleBackActivity.class, newArguments(fragment, bundle, title), requestCode);
    }

    public static void showActivityForResult(Fragment caller, Class<?> fragment, Bundle bundle, String title, int requestCode) {
        ActivityHelper.startActivityForResult(caller, SimpleBackActivity.class, newArguments(fragment, bundle, title), requestCode);
    }

    protected void initFragment() throws ClassNotFoundException, IllegalAccessException, InstantiationException {
        Bundle bundle = getArguments();

        String fragmentName = bundle.getString("arg0");
        // An empty class name only logs a warning, leaving the container empty.
        if (TextUtils.isEmpty(fragmentName)) {
            LogHelper.warnFormat(LOG_TAG, "Fragment para is null", "arg0");
        } else {

            Bundle para = bundle.getBundle("arg1");
            // The title is set before the fragment is created, so it appears even if creation
            // fails.
            setTitle(bundle.getString("arg2"));

            try {
                // The class needs a public no-argument constructor. A failure is reported here and
                // rethrown to initView, which reports it again and logs it.
                mFragment = (Fragment) Class.forName(fragmentName).newInstance();
            } catch (Exception e) {
                CrashHandler.reportError("SimpleBackActivity.initFragment", e);
                throw e;
            }

            if (para != null) {
                // The argument bundle is attached before the transaction commits, so the fragment
                // can read it in its own setup.
                mFragment.setArguments(para);
            }

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            transaction.replace(R.id.content_fragment, mFragment, TAG);
            // commitAllowingStateLoss lets the replace go through even after state has been saved,
            // at the risk of losing it on restore.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);
    }

    @Override
    protected void initView() {
        super.initView();

        try {
            initFragment();
        } catch (Exception e) {
            // Catching here keeps the activity open with an empty container instead of crashing.
            CrashHandler.reportError("SimpleBackActivity.initFragment", e);
            logError("loadFragment()", e);
        }
	}

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // AppPermissions is called after the framework's own handling of the result.
        AppPermissions.requestPermissionResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        if(isBaseFragment()) {
            // The fragment returns true to consume the press; only false lets the activity close
            // as usual.
            if(!((BaseFragment)mFragment).onBackPressed()) {
                super.onBackPressed();
            }
        }
        else {
        	super.onBackPressed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For KEYCODE_UNKNOWN the fragment's return value is ignored, and the key is passed to
        // super either way.
        if (keyCode == KeyEvent.KEYCODE_UNKNOWN && isBaseFragment()) {
            ((BaseFragment) mFragment).onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

}
