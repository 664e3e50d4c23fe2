/*
 * Handles the date dialog's positive button by reading the year, month and day currently shown in
 * its DatePicker, building a calendar from them and passing it to the owning BirthdayPickerDialog,
 * which sends the update.
 */
package com.dalbemex.tqapp.ui.user;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.DatePicker;

import com.dalbemex.common.util.TimeHelper;

class BirthdayConfirmListener implements DialogInterface.OnClickListener {
    final BirthdayPickerDialog owner;
    final DatePickerDialog dialog;

    BirthdayConfirmListener(BirthdayPickerDialog owner, DatePickerDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        DatePicker picker = this.dialog.getDatePicker();
        int y = picker.getYear();
        // DatePicker months are zero-based (January is 0), the same numbering Calendar uses.
        int m = picker.getMonth();
        int d = picker.getDayOfMonth();

        owner.updateBirthday(TimeHelper.createCalendar(y, m, d));
    }
}
