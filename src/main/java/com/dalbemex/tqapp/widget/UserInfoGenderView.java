/*
 * Shows a gender badge. A gender code picks the background of layout_parent and the icon, and a
 * positive age is shown beside it as text. The layout is inflated into this view and starts in the
 * unknown-gender state with no age.
 */
package com.dalbemex.tqapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.tqapp.R;

public class UserInfoGenderView extends RelativeLayout {
    private ImageView imageGender;
    private TextView textAge;
    private LinearLayout layoutParent;

    public UserInfoGenderView(Context context) {
        super(context);
        init();
    }

    public UserInfoGenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public UserInfoGenderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void assignViews() {
        imageGender = (ImageView) findViewById(R.id.image_gender);
        textAge = (TextView) findViewById(R.id.text_age);
        layoutParent = (LinearLayout) findViewById(R.id.layout_parent);
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.user_info_gender_view, this);
        assignViews();
        bindData(0);
    }

    public void bindData(int gender) {
        // Passes an age of 0, so any age shown earlier is cleared.
        bindData(gender, 0);
    }

    // gender: 1 male, 2 female, 0 unknown
    public void bindData(int gender, int age) {
        // Codes 1, 2 and 0 each set both the background and the icon. Any other value leaves the
        // previous background and icon in place.
        if (gender == 1) {
            layoutParent.setBackgroundResource(R.drawable.user_info_gender_male_bg);
            imageGender.setImageResource(R.drawable.userinfo_icon_male);
        }
        else if (gender == 2) {
            layoutParent.setBackgroundResource(R.drawable.user_info_gender_female_bg);
            imageGender.setImageResource(R.drawable.userinfo_icon_female);
        }
        else if (gender == 0) {
            layoutParent.setBackgroundResource(R.drawable.user_info_gender_unknown_bg);
            imageGender.setImageResource(R.drawable.login_input_user);
        }

        // Only ages of 1 and above are shown. An age of 0 or below clears the text, for example
        // bindData(1, 0) shows the male badge with an empty age.
        if (age >= 1) {
            ViewUtils.setTextString(textAge, NumberHelper.intToString(age));
        }
        else {
            ViewUtils.setTextString(textAge, "");
        }
    }
}
