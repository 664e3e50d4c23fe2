/*
 * Turns two parallel resource arrays, one of integer reason values and one of display texts, into
 * a list of SelectItemInfo with every item unselected.
 */
package com.dalbemex.tqapp.ui.helps;

import android.content.Context;

import com.dalbemex.common.bean.SelectItemInfo;
import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;

import java.util.ArrayList;
import java.util.List;

public class ReportDataProvider {
    public static List<SelectItemInfo> getReportItems(Context context) {
        return buildReportItems(context, R.array.report_tweet_value, R.array.report);
    }

    private static List<SelectItemInfo> buildReportItems(Context context, int valuesId, int textsId) {
        String[] texts = ResourceUtils.getContextStringArray(context, textsId);
        int[] values = context.getResources().getIntArray(valuesId);

        List<SelectItemInfo> datas = new ArrayList<SelectItemInfo>();
        // The values array sets the length, so extra texts are ignored and a missing text falls
        // back to the number; for example, values {1,2,3} with texts {"a","b"} give rows "a", "b"
        // and "3".
        for (int i=0; i<values.length; i++) {
            SelectItemInfo item = new SelectItemInfo();
            item.setValue(values[i]);
            item.setSelected(false);
            if (i < texts.length) {
                item.setText(texts[i]);
            } else {
                item.setText(NumberHelper.intToString(values[i]));
            }
            datas.add(item);
        }

        return datas;
    }
}
