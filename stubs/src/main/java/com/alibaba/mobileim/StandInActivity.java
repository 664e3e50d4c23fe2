// Stand-in for the chat, conversation-list and feedback screens of the Alibaba mobileim and
// feedback SDKs (not served by any registry): shows in plain text what was asked for.
package com.alibaba.mobileim;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class StandInActivity extends Activity {
    public static final String EXTRA_ASKED = "asked";

    static Intent intent(Context context, String asked) {
        return new Intent(context, StandInActivity.class).putExtra(EXTRA_ASKED, asked);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_ASKED));
        setContentView(text);
    }
}
