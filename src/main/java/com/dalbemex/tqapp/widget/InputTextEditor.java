/*
 * A text entry bar with a submit button and a toggle that swaps the soft keyboard for an emoji
 * panel. The package-level onKeyboardOpened and onKeyboardClosed update keyboardDisplayState and
 * the measured keyboard height. The toggle either hides the keyboard and sets showPending, so the
 * panel appears once the close event arrives, or shows the panel at once when no keyboard is up.
 * The emoji fragment is created the first time the panel is shown and writes into the same
 * EditText. Submitting runs reset, which hides the keyboard and panel, and then hands the field's
 * text to the listener.
 */
package com.dalbemex.tqapp.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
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

public class InputTextEditor extends LinearLayout implements View.OnClickListener, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {
    private static final String LOG_TAG = "InputTextEditor";

    private CheckBox editSelectType;
    private EditText editText;
    private ImageButton editSubmit;
    private EmojiconsFragment emojiconsFragment = null;
    private LinearLayout layoutEmojicons;
    private KeyboardStateHelper keyboardStateHelper;
    /**
     * Whether the soft keyboard is taken to be open; the keyboard callbacks set it and reset
     * clears it.
     */
    private boolean keyboardDisplayState = false;
    /**
     * Set when the panel was requested while the keyboard was up; the next keyboard close shows
     * the panel and clears this flag.
     */
    private boolean showPending = false;
    /**
     * Keyboard height minus the status bar height, recorded on every keyboard open and used to
     * size the emoji panel.
     */
    private int keyboardRealHeight = 0;
    private SubmitListener submitListener;

    public InputTextEditor(Context context) {
        super(context);
        initView();
    }

    public InputTextEditor(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public InputTextEditor(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initView();
    }

    private void assignViews() {
        editSelectType = (CheckBox) findViewById(R.id.edit_select_type);
        editText = (EditText) findViewById(R.id.edit_text);
        editSubmit = (ImageButton) findViewById(R.id.edit_submit);
        layoutEmojicons = (LinearLayout) findViewById(R.id.edit_emojicons_layout);
    }

    private void calculateEmojiconHeight() {
        // Resizes only when the panel is visible, its height differs, and a keyboard height above
        // 300 pixels has been recorded. Before any keyboard open the value is 0, so the layout's
        // own height is kept.
        if (layoutEmojicons != null && ViewUtils.isVisible(layoutEmojicons) && layoutEmojicons.getHeight() != keyboardRealHeight && keyboardRealHeight > 300) {
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, keyboardRealHeight);
            layoutEmojicons.setLayoutParams(params);
        }
    }


    private void hideEmojicons() {
        ViewUtils.setChecked(editSelectType, false);
        ViewUtils.setVisible(layoutEmojicons, false);
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.input_text_editor, this);
        assignViews();
        ViewUtils.setVisible(layoutEmojicons, false);
        ViewUtils.setOnClick(editSubmit, this);
        // getInputMaxLength is read only once, here, to build the length filter.
        editText.setFilters(new InputFilter[] { new InputFilter.LengthFilter(getInputMaxLength())});
        editText.addTextChangedListener(new InputTextWatcher(this));
        editSelectType.setOnClickListener(this);
        // The context must be an Activity here, and a FragmentActivity once the emoji panel loads;
        // otherwise the casts throw ClassCastException.
        keyboardStateHelper = new KeyboardStateHelper(ActivityUtils.getContentView((Activity)getContext()));
        keyboardStateHelper.setListener(new InputKeyboardListener(this));
        // Sets the submit button's enabled state from the initial text length.
        updateViewState();
    }

    private void loadEmojiconFragment(boolean useSystemDefault) {
        // Checking the field keeps the fragment from being added twice. The local variable hides
        // the field, and the field is assigned only after the commit.
        if (emojiconsFragment == null) {
            FragmentActivity activity = (FragmentActivity) getContext();
            if (activity != null) {
                EmojiconsFragment emojiconsFragment = EmojiconsFragment.newInstance(useSystemDefault);
                emojiconsFragment.setOnEmojiconBackspaceClickedListener(this);
                emojiconsFragment.setOnEmojiconClickedListener(this);
                activity.getSupportFragmentManager().beginTransaction().replace(R.id.edit_emojicons, emojiconsFragment).commit();
                this.emojiconsFragment = emojiconsFragment;
            }
        }
    }

    private void onInputTypeClick() {
        ViewUtils.requestFocusIfNot(editText);

        // A CheckBox has already flipped its state when the click listener runs, so checked means
        // emojis were asked for.
        if ( editSelectType.isChecked() ) {
            showPending = true;
            tryShowEmojicons();
        } else {
            tryHideEmojicons();
        }
    }

    final void onKeyboardClosed() {
        keyboardDisplayState = false;
        if ( showPending) {
            showEmojicons();
        }
    }

    /**
     * Any keyboard open hides the panel and unticks the toggle. Example: a 900-pixel report with a
     * 60-pixel status bar stores 840.
     */
    final void onKeyboardOpened(int keyboardHeight) {
        keyboardDisplayState = true;
        hideEmojicons();
        keyboardRealHeight = keyboardHeight - DeviceHelper.getStatusBarHeight(getContext());
    }

    private void showEmojicons() {
        showPending = false;
        ViewUtils.setVisible(editSelectType, true);
        ViewUtils.setVisible(layoutEmojicons, true);
        if (emojiconsFragment == null) {
            loadEmojiconFragment(false);
        }
        calculateEmojiconHeight();
    }

    /**
     * When the keyboard is closed, unticking the toggle brings it back; when it is already open,
     * only the panel is hidden.
     */
    private void tryHideEmojicons() {
        if (!keyboardDisplayState) {
            ViewUtils.requestFocusIfNot(editText);
            KeyboardHelper.showKeyboard(editText);
        } else {
            hideEmojicons();
        }
    }

    /**
     * If the keyboard is up, this only hides it, and showPending makes onKeyboardClosed show the
     * panel afterwards.
     */
    private void tryShowEmojicons() {
        if (keyboardDisplayState) {
            KeyboardHelper.hideKeyboard(editText);
        } else {
            showEmojicons();
        }
    }

    public void clearText() {
        // Clears both the text and the tag on the EditText.
        ViewUtils.setTextString(editText, null);
        ViewUtils.setTag(editText, null);
    }

    protected int getInputMaxLength() {
        return 2048;
    }

    protected int getInputMinLength() {
        return 1;
    }

    public Editable getText() {
        return editText != null ? editText.getText() : null;
    }

    protected void handleEditSubmit() {
        // This is the field's own Editable, not a copy, and reset leaves the text in place, so the
        // listener sees the live contents.
        Editable text = getText();
        reset();
        if (submitListener != null) {
            submitListener.onSubmit(text);
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_submit:
                handleEditSubmit();
                break;
            case R.id.edit_select_type:
                onInputTypeClick();
                break;
        }

    }

    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(editText);
    }

    public void onEmojiconClicked(Emojicon emojicon) {
        EmojiconsFragment.input(editText, emojicon);
    }

    public void reset() {
        LogHelper.debug(LOG_TAG, "reset()");
        KeyboardHelper.hideKeyboard(editText);
        ViewUtils.setVisible(layoutEmojicons, false);
        ViewUtils.setChecked(editSelectType, false);
        ViewUtils.clearFocus(editText);
        keyboardDisplayState = false;
        showPending = false;
    }

    public void setHint(int hintResId) {
        ViewUtils.setHintRes(editText, hintResId);
    }

    public void setOnEditorSubmitListener(SubmitListener listener) {
        submitListener = listener;
    }

    public void startEditing() {
        ViewUtils.requestFocusIfNot(editText);
        KeyboardHelper.showKeyboard(editText);
    }

    protected void updateViewState() {
        // With the minimum of 1, submit is enabled only when the field holds at least one
        // character.
        boolean enable = ViewUtils.getTextOf(editText).length() >= getInputMinLength();
        ViewUtils.setEnabledState(editSubmit, enable);
    }

}
