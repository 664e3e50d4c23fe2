/*
 * Inflates the SMS code entry layout into this LinearLayout and registers itself as the click
 * handler for the resend and submit controls. bindData shows the phone number it is given.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;

public class ViewInputSmsVerify extends LinearLayout implements View.OnClickListener {
    private EditText editCode;
    private RelativeLayout btnResend;
    private Button btnSubmit;
    private TextView textPhone;
    private TextView textResend;

    public ViewInputSmsVerify(Context context) {
        super(context);
        init();
    }

    public ViewInputSmsVerify(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ViewInputSmsVerify(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after inflation, because findViewById searches only the children that have already been
     * added. All five ids must exist in view_input_sms_verify.
     */
    private void assignViews() {
        editCode = (EditText) findViewById(R.id.edit_code);
        btnResend = (RelativeLayout) findViewById(R.id.btn_resend);
        btnSubmit = (Button)findViewById(R.id.btn_submit);
        textPhone = (TextView)findViewById(R.id.text_phone);
        textResend = (TextView)findViewById(R.id.text_resend);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_input_sms_verify, this);
        assignViews();
        // Both controls route to onClick, which tells them apart by view id.
        ViewUtils.setOnClick(btnResend, this);
        ViewUtils.setOnClick(btnSubmit, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_resend:
                break;

            case R.id.btn_submit:
                break;
        }
    }

    public void bindData(String phone) {
        ViewUtils.setTextString(textPhone, phone);
    }
}
