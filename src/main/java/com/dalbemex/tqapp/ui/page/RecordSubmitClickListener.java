/*
 * Routes a click on the view it is attached to into BaseRecordActivity.onRecordViewSubmit,
 * whichever view was clicked.
 */
package com.dalbemex.tqapp.ui.page;

import android.view.View;

class RecordSubmitClickListener implements View.OnClickListener {
	final BaseRecordActivity activity;
	RecordSubmitClickListener(BaseRecordActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.onRecordViewSubmit();
	}
}
