/*
 * Panel holding an emoji picker fragment that takes turns with the soft keyboard under a text
 * field. A KeyboardStateHelper on the activity's content view reports keyboard changes, which
 * reach onKeyboardOpened and onKeyboardClosed. Opening the keyboard hides the panel and records
 * its height. Calling show() while the keyboard is up hides the keyboard and sets showPending, so
 * the panel appears only after the close is reported. Emoji clicks and backspace are applied to
 * the EditText given by setEditText.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.keyboard.KeyboardStateHelper;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.DeviceHelper;
import com.dalbemex.library.emojicon.EmojiconGridFragment;
import com.dalbemex.library.emojicon.EmojiconsFragment;
import com.dalbemex.library.emojicon.emoji.Emojicon;
import com.dalbemex.tqapp.R;

public class EmojiconLayout extends LinearLayout
        implements EmojiconGridFragment.OnEmojiconClickedListener,
        EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    private static final String LOG_TAG = "EmojiconLayout";

    private EditText editText;
    private KeyboardStateHelper keyboardStateHelper;

    /**
     * Set by hide(boolean); tells tryHideEmojicons whether the caller is about to bring up the
     * keyboard.
     */
    private boolean isOpenKeyboard;

    // 键盘当前显示状态
    private boolean keyboardDisplayState = false;

    // A show requested while the keyboard is up; it takes effect when the keyboard closes.
    private boolean showPending = false;

    // 键盘实际高度
    private int keyboardRealHeight = 0;

    // 是否需要设置键盘高度
    private boolean isSetKeyboardHeight = true;

    // 表情
    private EmojiconsFragment emojiconsFragment = null;

    public EmojiconLayout(Context context) {
        super(context);
        initView();
    }

    public EmojiconLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public EmojiconLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void assignViews() {

    }

    /**
     * 计算表情键盘高度
     */
    private void calculateEmojiconHeight() {
        // Resizes only when resizing is enabled, the height differs, and the recorded keyboard
        // height exceeds 300 pixels; while it is still 0 the panel keeps its layout height.
        // Example: a 900 px report with a 60 px status bar stores 840, so the panel is set to 840
        // px.
        if (isSetKeyboardHeight
                && getHeight() != keyboardRealHeight
                && keyboardRealHeight > 300) {
            ViewUtils.setHeight(this, keyboardRealHeight);
        }
    }

    /** 关闭表情键盘 */
    private void hideEmojicons() {
        ViewUtils.setVisible(this, false);
    }

    /**
     * 初始化界面
     */
    private void initView()
    {
        LayoutInflater.from(getContext()).inflate(R.layout.emojicon_layout, this);

        assignViews();

        try
        {
            // Needs the activity that hosts this view. If this throws, the error and context are
            // logged and no keyboard events arrive, so keyboardDisplayState stays false and show()
            // always opens the panel directly.
            keyboardStateHelper = new KeyboardStateHelper(ActivityUtils.getContentView(ActivityUtils.getActivity(this)));
            keyboardStateHelper.setListener(new EmojiconKeyboardListener(this));
        } catch (Exception e) {
            LogHelper.logError(LOG_TAG, "initView", e);
            LogHelper.infoFormat(LOG_TAG, "context=%s", getContext());
        }
    }

    /**
     * Adds the fragment at most once. If the context is null, emojiconsFragment stays null and a
     * later show tries again. A context that is not a FragmentActivity makes the cast throw, which
     * showEmojicons catches and logs.
     */
    private void loadEmojiconFragment(boolean useSystemDefault) {
        if (emojiconsFragment == null) {
            FragmentActivity activity = (FragmentActivity) getContext();

            if (activity != null) {
                EmojiconsFragment fragment = EmojiconsFragment.newInstance(useSystemDefault);
                fragment.setOnEmojiconBackspaceClickedListener(this);
                fragment.setOnEmojiconClickedListener(this);

                // commit schedules the transaction, which replaces whatever fragment is currently
                // in emojicons_frame.
                activity.getSupportFragmentManager().beginTransaction()
                        .replace(R.id.emojicons_frame, fragment)
                        .commit();

                emojiconsFragment = fragment;
            }

        }
    }

    //region KeyboardStateListener
    final void onKeyboardClosed() {
        LogHelper.debugFormat(LOG_TAG, "onKeyboardClosed: showPending=%s", showPending);
        // The pending flag completes a deferred show: the panel appears only now that the keyboard
        // has left the space.
        keyboardDisplayState = false;
        if (showPending) {
            showEmojicons();
        }
    }

    final void onKeyboardOpened(int keyboardHeightInPx) {
        LogHelper.debugFormat(LOG_TAG, "onKeyboardOpened(keyboardHeightInPx=%d)", keyboardHeightInPx);
        keyboardDisplayState = true;
        // The panel is hidden so that it and the keyboard never occupy the space at the same time.
        hideEmojicons();

        // Stored for calculateEmojiconHeight so the panel can match the keyboard's size, with the
        // status bar height taken off.
        keyboardRealHeight = keyboardHeightInPx - DeviceHelper.getStatusBarHeight(getContext());
    }

    //endregion

    /**
     * 显示表情键盘
     */
    private void showEmojicons() {
        // Cleared first so that a later keyboard close does not show the panel a second time.
        showPending = false;

        try
        {
            ViewUtils.setVisible(this, true);
            if(emojiconsFragment == null)
            {
                loadEmojiconFragment(false);
            }
            calculateEmojiconHeight();
        } catch (Exception e)
        {
            LogHelper.logError(LOG_TAG, "showEmojicons()", e);
        }
    }

    //region  Method
    private void tryHideEmojicons() {
        if (isOpenKeyboard) {
            // 需要打开键盘时，仅在键盘未显示时隐藏表情键盘
            if (!KeyboardHelper.isKeyboardShowing(editText)) {
                hideEmojicons();
            }
        } else {
            hideEmojicons();
        }
    }

    private void tryShowEmojicons() {
        // keyboardDisplayState changes only through the keyboard callbacks, so with it true the
        // panel waits for onKeyboardClosed instead of showing now.
        if (keyboardDisplayState) {
            // 键盘未隐藏时再显示时，隐藏键盘
            KeyboardHelper.hideKeyboard(this);
        } else {
            showEmojicons();
        }
    }

    public void hide()
    {
        LogHelper.debugFormat(LOG_TAG, "hide(), Visibility=%s", getVisibility());

        hide(false);
    }

    /**
     * Clearing showPending cancels a deferred show. For example, show() with the keyboard up
     * followed by hide() before the keyboard closes leaves the panel hidden.
     */
    public void hide(boolean isOpenKeyboard)
    {
        this.isOpenKeyboard = isOpenKeyboard;
        showPending = false;

        try {
            tryHideEmojicons();
        } catch (Exception e) {
            LogHelper.logError(LOG_TAG, "show()", e);
        }
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        // Emoji input and backspace are ignored until setEditText supplies a field.
        if (editText != null) {
            EmojiconsFragment.backspace(editText);
        }
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        if (editText != null) {
            EmojiconsFragment.input(editText, emojicon);
        }
    }

    public void setEditText(EditText editText) {
        this.editText = editText;
    }

    /**
     * Passing false makes calculateEmojiconHeight leave the panel's height untouched.
     */
    public void setKeyboardHeight(boolean isSetKeyboardHeight) {
        this.isSetKeyboardHeight = isSetKeyboardHeight;
    }

    public void show()
    {
        LogHelper.debugFormat(LOG_TAG, "show(), Visibility=%s", getVisibility());

        // Set before trying, so that with the keyboard up onKeyboardClosed finishes the show; with
        // it down, showEmojicons clears the flag right away.
        showPending = true;

        try {
            tryShowEmojicons();
        } catch (Exception e) {
            LogHelper.logError(LOG_TAG, "show()", e);
        }
    }

    /**
     * Toggles by current visibility: a visible panel is hidden with isOpenKeyboard passed on, and
     * otherwise show() runs. During a deferred show the panel is not yet visible, so a second call
     * runs show() again.
     */
    public void switchDisplay(boolean isOpenKeyboard) {
        if (getVisibility() == View.VISIBLE) {
            hide(isOpenKeyboard);
        } else {
            show();
        }
    }


    //endregion
}
