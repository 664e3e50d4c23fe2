package com.dalbemex.tqapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalbemex.stubs.server.StubServer;
import com.dalbemex.tqapp.db.AppDatabase;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.auths.LoginUsedAccountStorage;
import com.dalbemex.tqapp.ui.main.MainActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Runs the app as a user starts it, under Robolectric, against the server stand-in on this machine.
 */
public final class AppDriver {
    private static StubServer server;
    private static final List<ActivityController<?>> started = new ArrayList<>();

    /** The server stand-in (one per sandbox), with the app's server settings pointed at it. */
    public static StubServer server() {
        if (server == null) {
            try {
                server = StubServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("tqapp.server.url", server.getBaseUrl());
            System.setProperty("tqapp.oss.endpoint", server.getBaseUrl());
        }
        return server;
    }

    /** AppStart: the guide pages on a first start (tapped through to the last), the fade, then MainActivity. */
    public static MainActivity startApp() {
        server();
        forgetEarlierApp();
        started.clear();
        AppStart start = Robolectric.buildActivity(AppStart.class).setup().get();
        ViewPager guide = (ViewPager) start.findViewById(R.id.viewpager_app_guide);
        if (guide.getVisibility() == View.VISIBLE && guide.getAdapter() != null) {
            guide.setCurrentItem(guide.getAdapter().getCount() - 1);
            idle();
            clickable(guide).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS);
        return (MainActivity) next(start);
    }

    /**
     * Adds a user to the server stand-in and logs in as the app does after registering: LoginActivity
     * with the account filled in and submitted. Returns the login name.
     */
    public static String login(Activity from, String phone, String password) {
        String user = server().addUser(phone, password, "u" + phone.substring(7));
        LoginService.showLoginActivity(from, user, password);
        next(from);
        await(() -> user.equals(LoginService.getAppid()));
        return user;
    }

    /**
     * Tests share one class loader: singletons made for an earlier test's Application would hand its
     * stored login, used accounts and cached pages to this one.
     */
    private static void forgetEarlierApp() {
        try {
            for (Class<?> type : new Class<?>[]{AppConfig.class, LoginUsedAccountStorage.class, AppDatabase.class}) {
                java.lang.reflect.Field field = type.getDeclaredField("instance");
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Destroys the activities that next() built, as the system does once they are gone: their timers stop and post to no later test. */
    public static void destroyStarted() {
        for (ActivityController<?> controller : started) {
            controller.destroy();
        }
        started.clear();
    }

    /** Builds and shows the activity that {@code from} started last. */
    public static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            started.add(controller);
            idle();
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        fail("timed out");
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The first view under root with this id (and this text, unless null), or null. */
    public static View viewWithText(View root, int id, String text) {
        if (root.getId() == id && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = viewWithText(((ViewGroup) root).getChildAt(i), id, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Pulls a pull-to-refresh view down past its header and lets go, as a finger does. */
    public static void pull(View view) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 1200; y += 40) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 1300, android.view.MotionEvent.ACTION_UP, 100, 1200, 0));
    }

    /** The item texts of the list dialog shown last (empty when none is showing). */
    public static List<String> dialogItems() {
        List<String> out = new ArrayList<String>();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        if (dialog instanceof android.support.v7.app.AlertDialog && dialog.isShowing()
                && ((android.support.v7.app.AlertDialog) dialog).getListView() != null) {
            android.widget.ListView list = ((android.support.v7.app.AlertDialog) dialog).getListView();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                out.add(String.valueOf(list.getAdapter().getItem(i)));
            }
        }
        return out;
    }

    /** Taps the item with this text in the list dialog shown last. */
    public static void clickDialogItem(String text) {
        int i = dialogItems().indexOf(text);
        if (i < 0) {
            fail("no item " + text);
        }
        ((android.support.v7.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getListView()
                .performItemClick(null, i, i);
        idle();
    }

    private static View clickable(View view) {
        if (view.hasOnClickListeners()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
