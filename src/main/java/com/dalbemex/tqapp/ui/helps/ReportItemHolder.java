package com.dalbemex.tqapp.ui.helps;

import android.widget.ImageView;
import android.widget.TextView;

class ReportItemHolder {
    final ReportAdapter adapter;

    ReportItemHolder(ReportAdapter adapter) {
        this.adapter = adapter;
    }

    public TextView nameText;
    public ImageView checkedIcon;
}
