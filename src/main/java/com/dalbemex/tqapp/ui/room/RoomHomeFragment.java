/*
 * Hosts the room home screen: a ViewPager filled by RoomHomeViewPagerAdapter and a create button.
 * A click on the button checks login, then asks TalkCallHelper to create a room with a
 * CreateRoomCallback. While the request runs, the button is disabled and a progress dialog shows,
 * and onCreateRoomComplete undoes both. initView uses the views found by assignViews, and
 * createRoom uses the dialog made in initVariable, so those setup methods must run first.
 */
package com.dalbemex.tqapp.ui.room;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;
import com.dalbemex.tqapp.modules.auths.LoginService;
import com.dalbemex.tqapp.modules.talks.TalkCallHelper;
import com.dalbemex.tqapp.modules.talks.TalkCreateRoomCallback;

public class RoomHomeFragment extends AppFragment {
    private static final String LOG_TAG = "RoomHomeFragment";

    private RoomHomeViewPagerAdapter pageAdapter;
    
    private ViewPager viewPager;
    private TextView btnCreate;
    
    private ProgressDialogHelper progressDialog;
    
    /**
     * Created with the field, so one callback instance serves every create request of this
     * fragment.
     */
    private TalkCreateRoomCallback createRoomHandler = new CreateRoomCallback(this);
    
    private void createRoom() {
        if (!LoginService.checkIsLogin(getContext()))
            return;
        
        // A false return is treated as a failed send: the failure toast shows and the button and
        // dialog are reset here.
        if (TalkCallHelper.createRoom(getContext(), createRoomHandler)) {
        	ViewUtils.setEnabledState(btnCreate, false);
    		progressDialog.showResMessage(R.string.system_request);
    	} else {
    		ToastUtils.showToastRes(getContext(), R.string.system_request_fail);
    		
    		onCreateRoomComplete();
    	}
    }
    
    final void onCreateRoomComplete() {
		progressDialog.dismissProgress();
		ViewUtils.setEnabledState(btnCreate, true);
	}
    
    @Override
    protected void assignViews() {
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        btnCreate = (TextView) findViewById(R.id.btn_create);
    }
    
    @Override
    protected int getLayoutId() {
        return R.layout.room_home_fragment;
    }
    
    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);
        
        pageAdapter = new RoomHomeViewPagerAdapter(getChildFragmentManager());
        
        progressDialog = new ProgressDialogHelper(getContext());
    }
    
    @Override
    protected void initView(View view) {
        viewPager.setAdapter(pageAdapter);
        ViewUtils.setOnClick(btnCreate, this);
    }
    
    @Override
    public void onClick(View v) {
        super.onClick(v);
        
        switch (v.getId()) {
        case R.id.btn_create:
            createRoom();
            break;
        default:
            break;
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        
        // Dismisses the dialog so it does not stay on screen after the fragment is destroyed while
        // a request is still pending.
        progressDialog.dismissProgress();
    }
}
