/*
 * Relays recording callbacks to a RecordView. Errors and stops call the view's matching methods.
 * Progress stores the elapsed milliseconds in recordMillSecond and shows them formatted in the
 * progress text.
 */
package com.dalbemex.tqapp.widget;

import com.dalbemex.common.media.RecordCallback;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.TimeHelper;

class RecordCallbackAdapter implements RecordCallback {

	final RecordView view;
	RecordCallbackAdapter(RecordView view) {
		this.view = view;
	}

	@Override
	public void onError(Exception exception) {
		view.setRecordError();
	}

	@Override
	public void onProgress(int millsecond, int currentState) {
		view.recordMillSecond = millsecond;
		ViewUtils.setText(view.textProgress, TimeHelper.formatDuration(millsecond));
	}

	@Override
	public void onStart() {		
	}

	@Override
	public void onStop(boolean success, int millsecond) {
		view.setFinishRecord();
		// This is stored after setFinishRecord returns, so during that call recordMillSecond still
		// holds the last progress value.
		view.recordMillSecond = millsecond;
	}
}
