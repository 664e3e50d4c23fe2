/*
 * Opens a date picker seeded from the stored birthday string and saves the chosen date through
 * UserService. setBirthday has to be called before showDatePicker so the picker opens on that
 * date. The date-set listener given to the dialog does nothing. The date is read only when the
 * replaced positive button runs BirthdayConfirmListener, which calls updateBirthday.
 * BirthdayUpdateCallback then receives the server's answer.
 */
package com.dalbemex.tqapp.ui.user;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.users.UserInfoHelper;
import com.dalbemex.tqapp.modules.users.UserService;

import java.util.Calendar;

public class BirthdayPickerDialog extends UserInfoEditBase {

    /**
     * Set by setBirthday and parsed by UserInfoHelper.parseDate each time the picker opens.
     */
    private String birthday;

    /**
     * Only satisfies the DatePickerDialog constructor; the real handling sits on the positive
     * button.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new NoopDateSetListener(this);

    public BirthdayPickerDialog(Context context) {
        super(context);
    }

    public static BirthdayPickerDialog create(Context context){
        return new BirthdayPickerDialog(context);
    }


    /**
     * Called from BirthdayConfirmListener. A false result from updateBirthday means no request
     * went out, so the failure toast is shown at once instead of waiting for the callback.
     */
    void updateBirthday(Calendar calendar) {
        String birthdayString = UserInfoHelper.formatDate(calendar);

        if (!UserService.updateBirthday(birthdayString, new BirthdayUpdateCallback(this))) {
            ToastUtils.showToastRes(getContext(), R.string.system_request_fail);
        }
    }

    public BirthdayPickerDialog setBirthday(String birthday) {
        this.birthday = birthday;
        return this;
    }

    /**
     * 显示日期选择对话框
     */
    public void showDatePicker() {
        Calendar now = Calendar.getInstance();
        Calendar birthdayDate = UserInfoHelper.parseDate(birthday);

        int y = birthdayDate.get(Calendar.YEAR);
        int m = birthdayDate.get(Calendar.MONTH);
        int d = birthdayDate.get(Calendar.DAY_OF_MONTH);

        Calendar minDate = Calendar.getInstance();
        // Earliest selectable day is 1 February of the year a hundred years before the current
        // one; for current year Y that is February 1 of Y minus 100.
        minDate.set(now.get(Calendar.YEAR) - 100, Calendar.FEBRUARY, 1);

        // A fresh instance holds the current moment, so the latest selectable day is today.
        Calendar maxDate = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(),
                dateSetListener,
                y,
                m,
                d);
        dialog.setTitle(R.string.user_info_birthday_input);
        dialog.setCanceledOnTouchOutside(true);

        dialog.getDatePicker().setMinDate(minDate.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(maxDate.getTimeInMillis());

        // Set after construction because the listener needs the dialog itself in order to read its
        // DatePicker.
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "完成", new BirthdayConfirmListener(this, dialog));
        dialog.show();
    }
}
