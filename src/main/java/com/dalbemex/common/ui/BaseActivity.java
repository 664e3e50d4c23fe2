/*
 * Base activity that runs one setup order in onCreate: register with ActivityStack, initTheme,
 * setContentView with getLayoutId, assignViews, initVariable, then initView. An exception from
 * these steps is reported and logged instead of crashing, so the activity may stay partly built.
 * onStart records the activity as the static running one, and finish removes it from the stack.
 * setInitBundle and getArguments pass launch arguments inside a single Intent extra.
 */
package com.dalbemex.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.tqapp.CrashHandler;

/**
 * Activity基类，主要作Layout与View等的初始化处理
 *
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    //Intent Action Key
    public final static String INTENT_ACTION_INIT_BUNDLE = "INTENT_ACTION_INIT_BUNDLE";


    public final static String BUNDLE_KEY_ARG0 = "arg0";
    public final static String BUNDLE_KEY_ARG1 = "arg1";
    public final static String BUNDLE_KEY_ARG2 = "arg2";
    public final static String BUNDLE_KEY_ARG3 = "arg3";
    public final static String BUNDLE_KEY_ARG4 = "arg4";

    public final static int ACTIVITY_RESULT_REQUESTCODE = 1;
    public final static int ACTIVITY_RESULT_REQUESTCODE2 = 2;
    public final static int ACTIVITY_RESULT_REQUESTCODE3 = 3;
    public final static int ACTIVITY_RESULT_REQUESTCODE4 = 4;
    public final static int ACTIVITY_RESULT_REQUESTCODE5 = 5;


    private static final String LOG_TAG = "BaseActivity";

    protected void logDebug(String msg) {
        LogHelper.debug(getClass().getSimpleName(), msg);
    }

    /**
     * If formatting throws, for example on a %d given a String, the error is reported and the raw
     * format string is logged instead.
     */
    protected void logDebug(String format, Object ... args) {
        try {
            format = String.format(format , args);
        } catch (Exception e) {
            CrashHandler.reportError("BaseActivity.LogDebug",e);
        }
        logDebug(format);
    }

    /**
     * Uses the fixed BaseActivity tag, while logDebug uses the subclass name.
     */
    protected void logError(String method, Throwable e) {
        LogHelper.logError(LOG_TAG, method, e);
    }

    /**
     * When false, onKeyDown swallows the Back key.
     */
    protected boolean enabledKeyBack = true;

    // 设置标题栏或是内容部分的view资源
    protected abstract int getLayoutId();

    // 初始化主题
    protected void initTheme() {

    }

    // 初始全局常用View的处理
    protected abstract void assignViews();

    protected abstract void initView();

    // 初始全局变量的处理
    protected void initVariable(Context context) {

    }

    /**
     * Only logs; subclasses wire views through setOnClick and override this to act on them.
     */
    @Override
    public void onClick(View view) {
        logDebug("onClick, View.Id=%d, Name=%s", view.getId(), view.getClass().getName());
    }

    protected void setOnClick(View v) {
        if (v != null) {
            v.setOnClickListener(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logDebug("onCreate()");

        // Pushed before setup, so a failing setup still leaves the activity on the stack; only
        // finish removes it here.
        ActivityStack.getInstance().pushActivity(this);
        try {
            // The theme is applied before the content is set, and views are assigned right after
            // inflation, before initVariable and initView.
            initTheme();
            setContentView(getLayoutId());
            assignViews();
            initVariable(this);
            initView();
        } catch (Exception e) {
            CrashHandler.reportError("BaseActivity.onCreate",e);
            logError("onCreate()", e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        logDebug("onSaveInstanceState()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logDebug("onDestroy()");
    }

    @Override
    public void finish() {
        ActivityStack.getInstance().removeActivity(this);
        super.finish();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        try {
            // Any exception from the default back handling is reported, and the activity is
            // finished instead.
            super.onBackPressed();
        }catch(Exception e) {
            CrashHandler.reportError("BaseActivity.onBackPressed",e);
            e.printStackTrace();
            finish();
        }
    }


    // ////////////////////////////////////////////////////////////
    // 获取启动该Activity的Intent Bundle
    protected Bundle getArguments() {
        // Null when the launching Intent carries no bundle under INTENT_ACTION_INIT_BUNDLE.
        return this.getIntent().getBundleExtra(INTENT_ACTION_INIT_BUNDLE);
    }

    // ////////////////////////////////////////////////////////////
    // 设置/获取当前运行的Activity对象
    private static BaseActivity currentRunningActivity;

    public static void setInitBundle(Intent intent, Bundle args) {
        // A null intent or bundle leaves the intent unchanged.
        if (intent != null && args != null) {
            intent.putExtra(INTENT_ACTION_INIT_BUNDLE, args);
        }
    }
    public static BaseActivity getRunningActivity() {
        return currentRunningActivity;
    }
    public static void setRunningActivity(BaseActivity activity) {
        currentRunningActivity = activity;
    }


    // ////////////////////////////////////////////////////////////
    // 处理返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (!enabledKeyBack) {
                    return true;// 忽略键
                }
                break;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    // ////////////////////////////////////////////////////////////
    // 处理生命周期事件
    @Override
    public void onStart() {
        super.onStart();
        logDebug("onStart()");
        // Set on every onStart, so it follows the most recently started activity.
        setRunningActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        logDebug("onPause()");
    }

    @Override
    public void onResume() {
        super.onResume();
        logDebug("onResume()");
    }
}
