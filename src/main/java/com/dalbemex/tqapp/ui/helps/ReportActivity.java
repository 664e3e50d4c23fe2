/*
 * Lets the user pick one reason from a list and report a tweet, a tweet comment or a user. The
 * static show methods pack the origin, report kind and target id into a Bundle under keys arg0 to
 * arg2, and initVariable reads them back and builds the reason list. The adapter shares that list
 * object with this activity. Tapping a row makes it the single selected item and enables the
 * commit button. submit then finds that item and passes its value to HelpService, and
 * ReportResultHandler shows the outcome later.
 */
package com.dalbemex.tqapp.ui.helps;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import com.dalbemex.common.bean.SelectItemInfo;
import com.dalbemex.common.log.LogHelper;
import com.dalbemex.common.ui.ActivityHelper;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.util.BundleHelper;
import com.dalbemex.common.util.NumberHelper;
import com.dalbemex.common.widget.FillListView;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.modules.helps.HelpService;
import com.dalbemex.tqapp.modules.helps.JubaoRequest;

import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends TitleActivity implements AdapterView.OnItemClickListener {
    private static final String LOG_TAG = "ReportActivity";

    /**
     * Filled from the launch Bundle in initVariable and passed unchanged to
     * HelpService.submitReport.
     */
    private String impeachFrom;
    private int impeachType;
    private String impeachId;

    private TextView textvReportTitle;
    private FillListView listViewReport;
    private Button btnReport;

    /**
     * Replaced in initVariable by the provider's list. The adapter holds that same object, so
     * selected flags changed here are what the rows draw.
     */
    private List<SelectItemInfo> reportDatas = new ArrayList<SelectItemInfo>();
    private ReportAdapter listAdapter;

    /**
     * Returns the first item whose selected flag is set, or null when no row has been tapped yet;
     * submit treats null as no reason chosen.
     */
    private SelectItemInfo getSelectedItem() {
        for (int i=0; i<reportDatas.size(); i++) {
            SelectItemInfo item = reportDatas.get(i);
            if (item.getSelected()) return item;
        }
        return null;
    }

    /**
     * The keys arg0, arg1 and arg2 must match those read in initVariable. The id travels as a
     * string.
     */
    private static void showActivity(Context context, String from, int type, String id) {
        Bundle args = new Bundle();
        args.putString("arg0", from);
        args.putInt("arg1", type);
        args.putString("arg2", id);
        ActivityHelper.startActivityWithBundle(context, ReportActivity.class, args);
    }

    /**
     * Each public entry converts its long id with NumberHelper and fixes the report kind from
     * JubaoRequest.
     */
    public static void showTweet(Context context, String from, long uTweetId) {
        showActivity(context, from, JubaoRequest.REPORT_TWEET, NumberHelper.longToString(uTweetId));
    }

    public static void showTweetComment(Context context, String from, long utcId) {
        showActivity(context, from, JubaoRequest.REPORT_TWEET_COMMENT, NumberHelper.longToString(utcId));
    }

    public static void showUser(Context context, String from, long userId) {
        showActivity(context, from, JubaoRequest.REPORT_USER, NumberHelper.longToString(userId));
    }

    private void submit() {
        SelectItemInfo item = getSelectedItem();
        if (item == null) {
            ToastUtils.showToastText(this, "请选择举报原因！");
            return;
        }
        LogHelper.debugFormat(LOG_TAG, "Item: value=%s, text=%s", item.getValue(), item.getText());

        // The screen closes as soon as submitReport returns true, and the result toast comes later
        // from the handler. On false a generic error toast is shown and the screen stays open.
        if (HelpService.submitReport(impeachFrom, item.getValue(), "", impeachId, impeachType, new ReportResultHandler(this))) {
            this.finish();
        } else {
            ToastUtils.showToastText(this, "error");
        }
    }

    @Override
    protected void assignViews() {
        super.assignViews();
        textvReportTitle = (TextView) findViewById(R.id.textv_report_title);
        listViewReport = (FillListView) findViewById(R.id.listv_report);
        listViewReport.setOnItemClickListener(this);
        btnReport = (Button) findViewById(R.id.btn_report_commit);
        btnReport.setOnClickListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_report;
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);

        Bundle args = getArguments();
        impeachFrom = BundleHelper.getString(args, "arg0");
        impeachType = BundleHelper.getInt(args, "arg1");
        impeachId = BundleHelper.getString(args, "arg2");

        // Builds a fresh list with nothing selected. listViewReport is used on the next lines, so
        // assignViews must already have run.
        reportDatas = ReportDataProvider.getReportItems(this);

        listAdapter = new ReportAdapter(this, reportDatas);
        listViewReport.setAdapter(listAdapter);
    }

    @Override
    protected void initView() {
        super.initView();

        this.setTitle(R.string.report_view_title);
        ViewUtils.setOnClick(btnReport, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_report_commit:
                submit();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions outside the list are ignored and leave the current selection unchanged.
        if (position < 0 || position >= reportDatas.size()) return;

        // Only the tapped index ends up selected; for example, tapping position 2 of 5 clears
        // positions 0, 1, 3 and 4.
        for (int i=0; i<reportDatas.size(); i++) {
            SelectItemInfo item = reportDatas.get(i);
            item.setSelected(i == position);

            listAdapter.notifyDataSetChanged();
        }

        // Once a valid row is tapped, the commit button is enabled and given the blue selector
        // background.
        btnReport.setEnabled(true);
        btnReport.setBackgroundResource(R.drawable.btn_blue_selector);
    }
}
