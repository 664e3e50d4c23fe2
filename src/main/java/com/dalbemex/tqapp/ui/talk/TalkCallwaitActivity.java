/*
 * Base wait screen shown while a call is being placed to the user's own phone. initVariable reads
 * the call id, and initView starts listening to phone call state, starts the waiting animation and
 * starts a countdown. The screen finishes on whichever comes first: the cancel button, which also
 * asks TalkCallHelper to cancel the call, a ringing or off-hook state reported by
 * PhoneCallStateListener, or the countdown completing through WaitTimerTask. onDestroy cancels the
 * countdown and unregisters the listener. Subclasses call super first and then fill in the title,
 * image and phone text through the protected setters.
 */
package com.dalbemex.tqapp.ui.talk;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.task.CountdownTask;
import com.dalbemex.common.telephony.TelephonyHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.AnimationHelper;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppActivity;
import com.dalbemex.tqapp.core.ImageService;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.talks.TalkCallCancelCallback;
import com.dalbemex.tqapp.modules.talks.TalkCallHelper;

public class TalkCallwaitActivity extends AppActivity {
    private static final String LOG_TAG = "TalkCallwaitActivity";

    /**
     * Wait time in seconds; startWait turns it into 60 × 1000 = 60000 ms for the countdown.
     */
    public final static long CALL_WAIT_SECOND = 60;

    /**
     * 呼叫id
     */
    private String talkCallId = "";


    private Button btnCancel;

    private TextView textMessage;
    private TextView textTitle;
    private ImageView imageTitle;
    private TextView textPhone;

    private ImageView imageAnimation;

    /**
     * A single instance is kept so that onDestroy unregisters the same listener that initView
     * registered.
     */
    private PhoneStateListener phoneStateListener = new PhoneCallStateListener(this);

    /*
     *
     * -----------------------------------------------------
     * methods protected or private
     *
     * -----------------------------------------------------
     */
    @Override
    protected void assignViews() {
        btnCancel = (Button) findViewById(R.id.btn_cancel);
        textMessage = (TextView) findViewById(R.id.text_msg);
        textTitle = (TextView) findViewById(R.id.text_title);
        imageTitle = (ImageView) findViewById(R.id.image_title);
        textPhone = (TextView) findViewById(R.id.text_phone);
        imageAnimation = (ImageView) findViewById(R.id.image_animation);
    }

    /**
     * The task is executed once, from startWait in initView.
     */
    private CountdownTask taskTimer = new WaitTimerTask(this);

    private void startWait() {
        taskTimer.execute(CALL_WAIT_SECOND * 1000);
    }

    private void stopWait() {
        // Only a task that has not finished is cancelled; a finished one has already called
        // onWaitTimeout.
        if (taskTimer != null && taskTimer.getStatus() != AsyncTask.Status.FINISHED) {
            taskTimer.cancel(false);
        }
    }

    private void onClickCancel() {
        // The countdown is stopped first so it cannot call finish a second time while the cancel
        // request is being sent.
        stopWait();

        // A false return only shows a failure toast; the screen still finishes.
        if (!TalkCallHelper.cancelCall(LoginService.getUserId(), this.talkCallId,"",new TalkCallCancelCallback())) {
            ToastUtils.showToastRes(this, R.string.system_request_fail);
        }

        finish();
    }

    /**
     * Called by PhoneCallStateListener when the phone rings or goes off hook.
     */
    final void onTelephonyCallin() {
        finish();
    }

    /**
     * Called by WaitTimerTask once the countdown reports that it is done.
     */
    final void onWaitTimeout() {
        finish();
    }

    private DisplayImageOptions getImageOptions() {
        // The round image options are sized from imageTitle's width as ViewUtils reports it at the
        // moment setTitleImage runs.
        final int width = ViewUtils.getViewWidth(imageTitle);

        return ImageService.newRoundImageOptions(width, R.drawable.pic_bg, R.drawable.pic_bg);
    }

    /*
     *
     * -----------------------------------------------------
     * methods override
     *
     * -----------------------------------------------------
     */
    @Override
    protected int getLayoutId() {
        return R.layout.talk_call_wait_activity;
    }

    @Override
    protected void initVariable(Context context) {


        Bundle args = getArguments();

        // A missing "arg0" leaves the call id as "", and that empty id is what onClickCancel
        // sends.
        this.talkCallId = BundleHelper.getString(args, "arg0", "");

        LogHelper.debugFormat(LOG_TAG, "callId=%s", talkCallId);
    }

    @Override
    protected void initView() {
        super.initView();

        this.enabledKeyBack = false;

        ViewUtils.setOnClick(this.btnCancel, this);

        TelephonyManager tm = TelephonyHelper.getTelephonyManager(this);

        tm.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // The cast requires the layout to give image_animation an AnimationDrawable; any other
        // drawable throws ClassCastException.
        AnimationHelper.start((AnimationDrawable) imageAnimation.getDrawable());

        // The countdown starts last, after the listener is registered and the animation is
        // running.
        startWait();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        switch (view.getId()) {
            case R.id.btn_cancel:
                onClickCancel();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        // Cancels a countdown that is still running and stops listening to the phone state, before
        // the activity is torn down.
        stopWait();
        // LISTEN_NONE stops call-state callbacks, which would otherwise keep reaching this
        // activity through the listener.
        TelephonyHelper.getTelephonyManager(this).listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        super.onDestroy();
    }

    /*
     *
     * -----------------------------------------------------
     * methods public
     *
     * -----------------------------------------------------
     */
    public static void showActivity(Context context) {
        Bundle args = new Bundle();
        // No "arg0" is added, so the screen starts with an empty call id and no title.
        ActivityHelper.startActivityWithBundle(context, TalkCallwaitActivity.class, args);
    }


    protected void setPhoneno(String phoneno) {
        ViewUtils.setTextString(textPhone, phoneno);
    }

    protected void setTitleImage(String image) {
        // TextUtils.isEmpty treats both null and "" as no image, and in either case the view is
        // hidden.
        if (!TextUtils.isEmpty(image)) {
            ViewUtils.setVisible(this.imageTitle, true);

            ImageService.display(image, imageTitle, getImageOptions());
        } else {
            ViewUtils.setVisible(imageTitle, false);
        }
    }

    protected void setTitleText(String text) {
        ViewUtils.setTextString(textTitle, text);
    }
}
