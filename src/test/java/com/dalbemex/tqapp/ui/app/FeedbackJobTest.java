/*
 * Drives the feedback entry on the main screen twice. Logged out, it opens the in-app feedback
 * form: the form's title button checks the text field, then posts the feedback and contact text to
 * the test server. After login, the same entry opens a chat screen of the IM kit instead. The
 * server's feedback count is read before the empty submit, so the test can show that a refused
 * send posts nothing.
 */
package com.dalbemex.tqapp.ui.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.mobileim.StandInActivity;
import com.dalbemex.tqapp.AppDriver;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.ui.main.MainActivity;
import com.google.gson.JsonObject;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackJobTest {

    @Test
    public void feedbackGoesToTheServerLoggedOutAndToTheServiceLoggedIn() {
        MainActivity main = AppDriver.startApp();
        assertFalse(LoginService.isLogin());
        main.findViewById(R.id.main_feedback).performClick();
        AppFeedbackActivity form = (AppFeedbackActivity) AppDriver.next(main);
        EditText text = (EditText) form.findViewById(R.id.edit_text);
        // Taking the count before the empty click lets the equality below show that no request
        // went out, whatever feedback earlier tests left on the shared server.
        int sent = AppDriver.server().feedbacks().size();
        form.getTitleButton().performClick(); // empty: refused on the field
        assertNotNull(text.getError());
        assertFalse(form.isFinishing());
        assertEquals(sent, AppDriver.server().feedbacks().size());

        text.setText("好用，但想要夜间模式");
        ((EditText) form.findViewById(R.id.edit_contact)).setText("qq 1234");
        form.getTitleButton().performClick();
        // Sending is asynchronous and the form closes only after the server answers. Waiting on
        // isFinishing therefore puts the toast and server checks after the reply.
        AppDriver.await(() -> form.isFinishing());
        assertEquals("感谢你的意见反馈", ShadowToast.getTextOfLatestToast());
        List<JsonObject> feedbacks = AppDriver.server().feedbacks();
        // The newest record is the last element, so entries left by other tests do not matter.
        JsonObject last = feedbacks.get(feedbacks.size() - 1);
        assertEquals("好用，但想要夜间模式", last.get("feedback").getAsString());
        assertEquals("qq 1234", last.get("contact").getAsString());

        AppDriver.login(main, "13500001501", "123456");
        main.findViewById(R.id.main_feedback).performClick();
        Activity service = AppDriver.next(main);
        // Once logged in, the entry goes to this chat screen rather than AppFeedbackActivity. Its
        // decor view is searched for the conversation title text.
        assertTrue(service instanceof StandInActivity);
        assertTrue(AppDriver.texts(service.getWindow().getDecorView()).contains("Feedback: 意见反馈"));
    }
}
