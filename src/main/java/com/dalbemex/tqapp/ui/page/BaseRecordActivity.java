/*
 * Abstract screen built around a RecordView, in which subclasses supply the recording limits and
 * receive the finished recording. initView sets up the view with the subclass's maximum seconds
 * and attaches a RecordSubmitClickListener that is given this activity. onRecordViewSubmit stops
 * the view and then hands its file path and length in milliseconds to onSubmitRecord. Pressing
 * back cancels the view before the activity closes.
 */
package com.dalbemex.tqapp.ui.page;

import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.TitleActivity;
import com.dalbemex.tqapp.widget.RecordView;

public abstract class BaseRecordActivity extends TitleActivity{
    private RecordView recordView;

    /**
     * Final and package-private, so subclasses cannot change the order: the view is stopped first,
     * and only then are its file and duration read.
     */
    final void onRecordViewSubmit(){
        recordView.playStop();

        onSubmitRecord(recordView.getFileRecord(), recordView.getRecordMillSecond());
    }

    protected abstract void onSubmitRecord(String fileRecord, int recordMillSecond);

    @Override
    protected void assignViews() {
        super.assignViews();
        recordView = (RecordView) findViewById(R.id.record_view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.base_record_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must run after assignViews has found recordView; super.initView is called first so the
        // base setup is in place.
        recordView.init(requireRecordMaxSecond());
        recordView.setSubmitClickListener(new RecordSubmitClickListener(this));
    }

    /**
     * 设置最大录音限制
     */
    protected abstract int requireRecordMaxSecond();

    protected abstract int requireRecordMinSecond();

    @Override
    public void onBackPressed() {
        // Cancelling before super.onBackPressed lets the view stop while the activity is still
        // alive.
        recordView.cancel();

        super.onBackPressed();
    }
}
