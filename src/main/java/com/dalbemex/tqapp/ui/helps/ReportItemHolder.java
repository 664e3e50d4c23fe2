/*
 * Caches a report row's name and check views; it is kept in the row's tag.
 */
package com.dalbemex.tqapp.ui.helps;

import android.widget.ImageView;
import android.widget.TextView;

class ReportItemHolder {
    public TextView nameText;
    public ImageView checkedIcon;
}
