/*
 * Runs the app under Robolectric to check two start-up behaviours end to end. In the first, a
 * second launch of AppStart hides the guide pager and, after its fade, moves on to MainActivity
 * while finishing itself. In the second, the default uncaught-exception handler must be the
 * CrashHandler singleton, and it must log the error under the PgyCrashManager tag and kill the
 * process. Both tests begin with AppDriver.startApp, so the first launch and its guide pages are
 * behind them when the assertions run.
 */
package com.dalbemex.tqapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;
import android.view.View;

import com.dalbemex.tqapp.ui.main.MainActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class AppStartJobTest {

    @Test
    public void aSecondStartSkipsTheGuide() {
        AppDriver.startApp(); // the first start, through the guide pages
        // setup() takes the new AppStart through create, start and resume, so it has already
        // decided whether to show the guide when the pager is checked.
        AppStart again = Robolectric.buildActivity(AppStart.class).setup().get();
        assertEquals(View.GONE, again.findViewById(R.id.viewpager_app_guide).getVisibility());
        // The shadow main looper's clock does not move on its own, so delayed work posted for the
        // fade only runs once 2100 ms are idled here.
        shadowOf(Looper.getMainLooper()).idleFor(2100, TimeUnit.MILLISECONDS); // the fade
        assertTrue(AppDriver.next(again) instanceof MainActivity);
        assertTrue(again.isFinishing());
    }

    @Test
    public void anUncaughtExceptionIsReportedAndTheAppExits() {
        MainActivity main = AppDriver.startApp();
        main.findViewById(R.id.main_settings).performClick();
        android.app.Activity settings = AppDriver.next(main);
        // Checked before the handler runs, so the later wasKilled assertion shows that the handler
        // itself killed the process and no earlier step did.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertSame(CrashHandler.getInstance(), handler);
        handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> "PgyCrashManager".equals(log.tag) // reported
                && log.throwable != null && log.throwable.getMessage().contains("boom")));
        assertTrue(ShadowProcess.wasKilled(Process.myPid())); // the exit (no System.exit in this JVM)
        assertTrue(main.isFinishing() && settings.isFinishing()); // every open screen closes first
    }
}
