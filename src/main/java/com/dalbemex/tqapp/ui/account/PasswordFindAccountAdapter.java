/*
 * Backs a list of password recovery accounts, with one row per PasswordFindAccountInfo showing its
 * name and a check image. A parallel list of checked flags, filled lazily in getCount and changed
 * by setChecked, tells getView whether to show the image.
 */
package com.dalbemex.tqapp.ui.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.accounts.PasswordFindAccountInfo;

import java.util.ArrayList;
import java.util.List;

public class PasswordFindAccountAdapter extends BaseAdapter {
    private List<PasswordFindAccountInfo> accounts;
    private LayoutInflater inflater;
    private List<Boolean> checkedStates=new ArrayList<Boolean>();

    public PasswordFindAccountAdapter(Context context, List<PasswordFindAccountInfo> accounts) {
        this.accounts=accounts;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only valid after getCount has filled checkedStates; before that the list is empty and set
     * throws IndexOutOfBoundsException.
     */
    public void setChecked(int pos, boolean flag){
        checkedStates.set(pos, flag);
    }

    @Override
    public int getCount() {
        // Runs only while no flags exist, so later calls keep the states already set; with 3
        // accounts the first call adds three false entries.
        if(checkedStates.size()==0){
            for(int i=0;i<accounts.size();i++){
                checkedStates.add(false);
            }
        }

        return accounts.size();
    }

    @Override
    public Object getItem(int position) {
        return accounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are reused when the list supplies a convertView, so the name and the check image
        // are set again on every call.
        if(convertView == null){
            convertView = inflater.inflate(R.layout.item_report, null);
        }
        TextView textvReportName=(TextView)convertView.findViewById(R.id.textv_report_name);
        ImageView imgChecked=(ImageView)convertView.findViewById(R.id.img_checked);

        PasswordFindAccountInfo account=accounts.get(position);
        boolean checked=checkedStates.get(position);

        ViewUtils.setTextString(textvReportName, account.getName());
        ViewUtils.setVisible(imgChecked, checked);

        return convertView;
    }
}
