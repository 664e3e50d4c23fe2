/*
 * Handles the result of a room-creation request for RoomHomeFragment. Both outcomes first call
 * onCreateRoomComplete, so the progress dialog closes and the create button is enabled again.
 * Errors then become a toast or a logged error report, and success picks the next screen from the
 * response's call type.
 */
package com.dalbemex.tqapp.ui.room;

import android.Manifest;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapi.ApiUtils;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.core.AppPermissions;
import com.dalbemex.tqapp.modules.rooms.RoomHelper;
import com.dalbemex.tqapp.modules.talks.TalkCreateRoomCallback;
import com.dalbemex.tqapp.modules.talks.TalkCreateRoomResponse;

class CreateRoomCallback extends TalkCreateRoomCallback {
	final RoomHomeFragment fragment;
	CreateRoomCallback(RoomHomeFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public void onError(int errno, String errmsg) {
		fragment.onCreateRoomComplete();
		
		// Codes 14001 to 14004 show the server's message directly. Any other code shows it only
		// when ApiUtils.isValidId(errno) is true; otherwise the error is logged and a generic
		// request-failure string is shown instead.
		switch (errno) {
		case 14001:
		case 14002:
		case 14003:
		case 14004:
			ToastUtils.showToastText(fragment.getContext(), errmsg);
			break;
		default:
			if (ApiUtils.isValidId(errno)) {
				ToastUtils.showToastText(fragment.getContext(), errmsg);
			} else {
				CrashHandler.logError("RoomHomeFragment", errno, errmsg);
				ToastUtils.showToastRes(fragment.getContext(), R.string.system_request_fail);
			}
			
			break;
		}	
	}

	@Override
	public void onSuccess(TalkCreateRoomResponse result) {
		fragment.onCreateRoomComplete();
		
		// CALLTYPE_CALLOUT shows the waiting screen and CALLTYPE_CALLIN dials. Any other type shows
		// the call-disabled dialog.
		switch (result.getCall_type()) {
			case TalkCreateRoomResponse.CALLTYPE_CALLOUT:
				RoomHelper.showCallWait(fragment.getActivity(), result);
				break;
				
			case TalkCreateRoomResponse.CALLTYPE_CALLIN:
				// Stored before the check. Dialing happens here only when checkSelfPermission
				// returns true.
				AppPermissions.getInstance().setResponse(result);
				if (AppPermissions.checkSelfPermission(fragment.getActivity(), 
						Manifest.permission.CALL_PHONE, AppPermissions.REQUEST_PERMISSION_CREATE_ROOM)) {
					RoomHelper.dialPhone(fragment.getActivity(), result.getCall_id());
				}
				
				break;
				
			default:
				RoomHelper.showCallDisabledDialog(fragment.getActivity());
				break;
		}
	}
	
}
