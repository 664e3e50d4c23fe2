/*
 * A confirmation dialog built from a fixed layout with a title, a message, an optional text field,
 * and a positive and a negative button divided by a vertical line. The constructor looks up every
 * view and binds both buttons through bindDismissClick with no listener before any setter runs.
 * Setters can then relabel either button and bind it again with a caller's listener and the
 * matching DialogInterface button code. Most setters return the dialog so calls can be chained.
 * The text field is only made visible by showEditor, and getInputText reads it back.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbemex.common.keyboard.KeyboardHelper;
import com.dalbemex.common.ui.ResDialog;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;

public class ConfirmDialog extends ResDialog {

	private TextView titleView;
	private RelativeLayout contentLayout;
	private TextView messageView;
	private EditText messageEdit;
	private Button positiveButton;
	private Button negativeButton;
	private View verticalLine;

	public ConfirmDialog(Context context) {
		super(context, R.layout.widget_dialog_confirm, R.style.AppDialog);
		// The layout id goes to the base constructor, so views are looked up only after super
		// returns, and both buttons get their default binding here.
		initViews();
	}

	public ConfirmDialog(Context context, String title, String message) {
		// Chaining to the one-argument constructor finds the views first, so the title and message
		// setters below have views to write into.
		this(context);
		setTitleText(title);
		setMessage(message);
	}

	private void findViews() {
		titleView = (TextView) findViewById(R.id.title);
		contentLayout = (RelativeLayout) findViewById(R.id.content);
		messageView = (TextView) findViewById(R.id.message);
		messageEdit = (EditText) findViewById(R.id.editv_message);
		positiveButton = (Button) findViewById(R.id.positiveButton);
		negativeButton = (Button) findViewById(R.id.negativeButton);
		verticalLine = findViewById(R.id.view_vertical_line);
	}

	private void initViews() {
		findViews();
		// Both buttons start with no listener and a which value of 0 until a setter binds them
		// again.
		bindDismissClick(positiveButton, null, 0);
		bindDismissClick(negativeButton, null, 0);
	}

	public ConfirmDialog setNegativeButton(int resId) {
		// Binds the button with a listener whose onClick does nothing, rather than with a null
		// listener.
		return setNegativeButton(resId, new NoopClickListener(this));
	}

	public ConfirmDialog setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
		return setPositiveButton(ResourceUtils.getString(getContext(), resId), listener);
	}

	public ConfirmDialog setPositiveButton(int resId, View.OnClickListener listener) {
		String text = ResourceUtils.getString(getContext(), resId);
		ViewUtils.setTextString(positiveButton, text);
		// Unlike the DialogInterface overloads, this does not go through bindDismissClick;
		// setOnClickListener replaces whatever click listener the button already had.
		positiveButton.setOnClickListener(listener);
		return this;
	}

	public ConfirmDialog setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		ViewUtils.setTextString(positiveButton, text);
		bindDismissClick(positiveButton, listener, DialogInterface.BUTTON_POSITIVE);
		return this;
	}

	// Focuses the input field and shows the soft keyboard
	public void setupWindow() {
		// Does nothing when the layout has no editv_message field and findViewById returned null.
		if (messageEdit != null) {
			messageEdit.requestFocus();
			KeyboardHelper.showKeyboard(messageEdit);
		}
	}

	public void setTitleText(String title) {
		ViewUtils.setTextString(titleView, title);
	}

	public ConfirmDialog setMessage(int resId) {
		ViewUtils.setTextRes(messageView, resId);
		return this;
	}

	public ConfirmDialog setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
		return setNegativeButton(ResourceUtils.getString(getContext(), resId), listener);
	}

	public ConfirmDialog setMessage(String message) {
		ViewUtils.setTextString(messageView, message);
		return this;
	}

	public ConfirmDialog setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		ViewUtils.setTextString(negativeButton, text);
		bindDismissClick(negativeButton, listener, DialogInterface.BUTTON_NEGATIVE);
		return this;
	}

	public void showEditor() {
		ViewUtils.setVisible(messageEdit, true);
	}

	public String getInputText() {
		// Trims the entered text, so "  hi " becomes "hi" and an all-blank field gives "". Returns
		// null only when the field is absent.
		return messageEdit != null ? messageEdit.getText().toString().trim() : null;
	}

	public void hideMessage() {
		ViewUtils.setVisible(messageView, false);
	}

	public void hideNegativeButton() {
		// The divider sits between the two buttons, so hiding either button also hides it.
		ViewUtils.setVisible(verticalLine, false);
		ViewUtils.setVisible(negativeButton, false);
	}

	public void hidePositiveButton() {
		ViewUtils.setVisible(verticalLine, false);
		ViewUtils.setVisible(positiveButton, false);
	}

	@Override
	public void setTitle(int resId) {
		// Does not call super, so an int title goes to the layout's title view instead of the
		// window title.
		ViewUtils.setTextRes(titleView, resId);
	}

}
