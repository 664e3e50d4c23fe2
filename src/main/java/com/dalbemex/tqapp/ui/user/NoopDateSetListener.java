/*
 * Empty date-set listener that only satisfies the DatePickerDialog constructor;
 * BirthdayConfirmListener reads the chosen date when the positive button is pressed.
 */
package com.dalbemex.tqapp.ui.user;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class NoopDateSetListener implements DatePickerDialog.OnDateSetListener {
    final BirthdayPickerDialog owner;

    NoopDateSetListener(BirthdayPickerDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }
}
