package com.dalbemex.tqapp;

import static org.junit.Assert.assertTrue;

import com.dalbemex.tqapp.ui.main.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as a user does (mvn test -Dtest=StartApp) and prints the activity reached and its texts.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void startsIntoMainActivityWithItsTabs() {
        MainActivity main = AppDriver.startApp();
        List<String> texts = AppDriver.texts(main.getWindow().getDecorView());
        System.out.println("Activity reached: " + main.getClass().getName());
        System.out.println("Texts shown: " + texts);
        assertTrue(texts.containsAll(java.util.Arrays.asList("动态", "好友", "聊天室")));
    }
}
