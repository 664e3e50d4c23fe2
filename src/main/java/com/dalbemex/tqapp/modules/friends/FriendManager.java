/*
 * Static entry points for the friend feature, keeping no state between calls. Each action builds
 * or takes a request and sends it asynchronously through the ApiClient singleton to a /friend/
 * path, and a response handler receives the reply. Block and follow changes come in two layers.
 * The *Request methods refuse a call where uid equals friendId, stamp a message id, and return
 * whether the send was handed off without throwing. The wrapper methods supply UI handlers and,
 * when the send throws, report failure and show a toast themselves. The dialog methods only ask
 * for confirmation, then reach the wrappers through listener classes.
 */
package com.dalbemex.tqapp.modules.friends;

import android.content.Context;

import com.dalbemex.common.bean.EmptyCallback;
import com.dalbemex.common.bean.ResultCallback;
import com.dalbemex.common.ui.DialogUtils;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapi.Int32ResponseHandler;
import com.dalbemex.tqapi.ListRequest;
import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.api.ApiClient;
import com.dalbemex.tqapp.modules.api.RequestHelper;
import com.dalbemex.tqapp.modules.users.UserGetListResponseHandler;
import com.dalbemex.tqapp.widget.ConfirmDialog;

public class FriendManager {
    public static void addFollowing(Context context, long uid, long friendId) {
        // With an EmptyCallback, the only feedback the user gets is a toast, shown either by
        // AddFollowingCallback or by the failure path of addFollowingWithCallback.
        addFollowingWithCallback(context, uid, friendId, new EmptyCallback());
    }

    public static void addBlack(Context context, long uid, long friendId, ResultCallback callback) {
        // A self-targeted call returns silently, with no callback and no toast; the uid check
        // short-circuits, so addBlackRequest is never called. A request that is handed off also
        // returns here, and AddBlackCallback then reports the outcome.
        if (uid == friendId || addBlackRequest(uid, friendId, new AddBlackCallback(context, callback))) {
            return;
        }
        // This line is reached only when the send threw. For example, uid 5 and friendId 9 with a
        // throwing executeAsync end here.
        callback.onFailure();
        ToastUtils.showToastRes(context, R.string.friend_toast_add_black_failure);
    }

    /**
     * Returns false without sending when uid equals friendId. It also returns false when
     * executeAsync throws, and that exception goes to CrashHandler. True means only that the
     * request was handed off, not that the server accepted it.
     */
    public static boolean addBlackRequest(long uid, long friendId, Int32ResponseHandler callback) {
        if (uid == friendId) {
            return false;
        }

        // The request returned by ensureMsgid is the one that is sent.
        FriendUserRequest request = RequestHelper.ensureMsgid(new FriendUserRequest(uid, friendId));
        boolean ok = false;
        try {
            ApiClient.getInstance().executeAsync("/friend/black_add", request, callback);
            ok = true;
        } catch (Exception e) {
            CrashHandler.reportError("addBlack", e);
        }
        return ok;
    }

    public static boolean fetchFriendList(long uid, FriendListCallback callback) {
        // Fixed count of 100 from the top of the list, cursor 0. The uid is set below.
        FriendGetListRequest request = RequestHelper.ensureMsgid(new FriendGetListRequest(100, ListRequest.ACTION_TOP, 0));
        request.setUid(uid);
        // Returns false only if the send threw.
        return sendFriendListRequest(request, callback);
    }

    /**
     * The list fetchers take a request built by the caller and neither call ensureMsgid nor check
     * ids. They only catch and report a throwing send and return whether the request was handed
     * off.
     */
    public static boolean fetchBlackList(BlackGetListRequest request, BlackListCallback callback) {
        boolean ok = false;
        try {
            ApiClient.getInstance().executeAsync("/friend/black_list", request, callback);
            ok = true;
        } catch (Exception e) {
            CrashHandler.reportError("getBlackList", e);
        }
        return ok;
    }

    /**
     * Same pattern as fetchBlackList, but accepts any UserGetListResponseHandler rather than a
     * dedicated callback type.
     */
    public static boolean fetchFollowerList(FollowerGetListRequest request, UserGetListResponseHandler callback) {
        boolean ok = false;
        try {
            ApiClient.getInstance().executeAsync("/friend/follower_list", request, callback);
            ok = true;
        } catch (Exception e) {
            CrashHandler.reportError("getFollowerList", e);
        }
        return ok;
    }

    public static boolean fetchFollowingList(FollowingGetListRequest request, UserGetListResponseHandler callback) {
        boolean ok = false;
        try {
            ApiClient.getInstance().executeAsync("/friend/following_list", request, callback);
            ok = true;
        } catch (Exception e) {
            CrashHandler.reportError("getFollowingList", e);
        }
        return ok;
    }

    /**
     * fetchFriendList also sends through this method. Any other request is sent as given, so its
     * msgid is whatever the caller set.
     */
    public static boolean sendFriendListRequest(FriendGetListRequest request, FriendListCallback callback) {
        boolean ok = false;
        try {
            ApiClient.getInstance().executeAsync("/friend/friend_list", request, callback);
            ok = true;
        } catch (Exception e) {
            CrashHandler.reportError("getFriendList", e);
        }
        return ok;
    }

    /**
     * Only shows the dialog; blocking starts when AddBlackConfirmListener handles the positive
     * button. No self-target check is made here, but addBlack itself returns silently when uid
     * equals friendId.
     */
    public static void showAddBlackDialog(Context context, long uid, long friendId, ResultCallback callback) {
        new ConfirmDialog(context)
            .setMessage(R.string.friend_toast_add_black_confirm)
            .setPositiveButton(R.string.button_ok, new AddBlackConfirmListener(context, uid, friendId, callback))
            .setNegativeButton(R.string.button_cancel)
            .show();
    }

    /**
     * Same contract as addBlackRequest, sent to /friend/black_remove.
     */
    public static boolean removeBlackRequest(long uid, long friendId, Int32ResponseHandler callback) {
        if (uid == friendId) {
            return false;
        }

        FriendUserRequest request = RequestHelper.ensureMsgid(new FriendUserRequest(uid, friendId));
        boolean ok = false;
        try {
            ApiClient.getInstance().executeAsync("/friend/black_remove", request, callback);
            ok = true;
        } catch (Exception e) {
            CrashHandler.reportError("removeBlack", e);
        }
        return ok;
    }

    public static void removeBlack(Context context, long uid, long friendId, ResultCallback callback) {
        // Mirrors addBlack: it returns silently for a self-target or a request that was handed
        // off. Failure is reported here only when the send threw; otherwise RemoveBlackCallback
        // reports the result.
        if (uid == friendId || removeBlackRequest(uid, friendId, new RemoveBlackCallback(callback, context))) {
            return;
        }
        callback.onFailure();
        ToastUtils.showToastRes(context, R.string.friend_toast_remove_black_failure);
    }

    /**
     * Same contract as addBlackRequest, sent to /friend/following_add.
     */
    public static boolean addFollowingRequest(long uid, long friendId, Int32ResponseHandler callback) {
        if (uid == friendId) {
            return false;
        }

        FriendUserRequest request = RequestHelper.ensureMsgid(new FriendUserRequest(uid, friendId));
        boolean ok = false;
        try {
            ApiClient.getInstance().executeAsync("/friend/following_add", request, callback);
            ok = true;
        } catch (Exception e) {
            CrashHandler.reportError("addFollowing", e);
        }
        return ok;
    }

    public static void addFollowingWithCallback(Context context, long uid, long friendId, ResultCallback callback) {
        // Follow counterpart of addBlack; once the request is handed off, AddFollowingCallback
        // handles the reply.
        if (uid == friendId || addFollowingRequest(uid, friendId, new AddFollowingCallback(callback, context))) {
            return;
        }
        callback.onFailure();
        ToastUtils.showToastRes(context, R.string.friend_toast_add_following_failure);
    }

    /**
     * Same contract as addBlackRequest, sent to /friend/following_remove.
     */
    public static boolean removeFollowingRequest(long uid, long friendId, Int32ResponseHandler callback) {
        if (uid == friendId) {
            return false;
        }

        FriendUserRequest request = RequestHelper.ensureMsgid(new FriendUserRequest(uid, friendId));
        boolean ok = false;
        try {
            ApiClient.getInstance().executeAsync("/friend/following_remove", request, callback);
            ok = true;
        } catch (Exception e) {
            CrashHandler.reportError("removeFollowing", e);
        }
        return ok;
    }

    public static void removeFollowing(Context context, long uid, long friendId, ResultCallback callback) {
        // Same flow as removeBlack, with RemoveFollowingCallback handling the reply.
        if (uid == friendId || removeFollowingRequest(uid, friendId, new RemoveFollowingCallback(callback, context))) {
            return;
        }
        callback.onFailure();
        ToastUtils.showToastRes(context, R.string.friend_toast_remove_following_failure);
    }

    public static void showRemoveFollowingDialog(Context context, long uid, long friendId, ResultCallback callback) {
        // Unlike showAddBlackDialog, this checks for a self-target before anything is shown, so no
        // dialog appears when uid equals friendId.
        if (uid == friendId) {
            return;
        }
        DialogUtils.showConfirmByIdWithCancel(context, R.string.system_dialog_title,
                R.string.friend_toast_remove_following_confirm, new RemoveFollowingConfirmListener(context, uid, friendId, callback),
                null);
    }
}
