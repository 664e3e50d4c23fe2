/*
 * Supplies the report reason rows to a ListView: each row shows an item's text and shows the check
 * icon only while that item is selected. It keeps the caller's list itself rather than a copy it
 * makes, so selection changes followed by notifyDataSetChanged show up on the next redraw.
 */
package com.dalbemex.tqapp.ui.helps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbemex.common.bean.SelectItemInfo;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;

import java.util.List;

public class ReportAdapter extends BaseAdapter {
    private Context context;
    private List<SelectItemInfo> items;
    private LayoutInflater inflater;

    public ReportAdapter(Context context, List<SelectItemInfo> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ReportItemHolder holder;
        // Inflates a row only when no recycled view is offered. The holder stored in the view's
        // tag lets recycled rows skip findViewById.
        if (convertView == null) {
            holder = new ReportItemHolder();

            convertView = inflater.inflate(R.layout.item_report, null, false);
            holder.nameText = (TextView) convertView.findViewById(R.id.textv_report_name);
            holder.checkedIcon = (ImageView) convertView.findViewById(R.id.img_checked);

            convertView.setTag(holder);
        } else {
            holder = (ReportItemHolder) convertView.getTag();
        }

        // Text and check visibility are set on every call, because a recycled row may still show
        // another item's state.
        SelectItemInfo item = items.get(position);
        ViewUtils.setText(holder.nameText, item.getText());
        ViewUtils.setVisible(holder.checkedIcon, item.getSelected());

        return convertView;
    }
}
