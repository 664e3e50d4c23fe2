/*
 * Declares one callback that receives the submitted text as an Editable.
 */
package com.dalbemex.tqapp.widget;

import android.text.Editable;

public interface SubmitListener {
	void onSubmit(Editable editable);
}
