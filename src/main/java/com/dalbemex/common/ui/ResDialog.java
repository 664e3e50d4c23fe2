/*
 * Dialog that sets its content from a layout id and sizes its window inside the constructor, so
 * subclasses can look up views right after calling super. bindDismissClick makes a view call a
 * listener and then close the dialog.
 */
package com.dalbemex.common.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import com.dalbemex.common.util.DeviceHelper;

public class ResDialog extends Dialog {

    Context context;
    int layoutId;

    public ResDialog(Context context, int layoutId, int style) {
        super(context, style);
        this.context = context;
        this.layoutId = layoutId;
        setupWindow();
    }


    private void setupWindow() {
        setContentView(layoutId);
        // Screen width minus 160, with 300 as the floor: 1080 gives 920, and 400 gives 240, which
        // is raised to 300. setLayout takes the value as pixels.
        int dialogWidth = DeviceHelper.getScreenWidth(context) - 160;
        if (dialogWidth < 300) {
            dialogWidth = 300;
        }
        getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    protected void bindDismissClick(View view, final DialogInterface.OnClickListener listener, int which) {
        ViewUtils.setOnClick(view, new DismissClickListener(listener, this, which));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
