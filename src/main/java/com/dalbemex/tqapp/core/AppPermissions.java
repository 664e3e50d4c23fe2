/*
 * Drives runtime permission handling for calls, the camera and audio recording.
 * checkSelfPermission asks the system for a missing permission on Android 6.0 and later and
 * returns false so the caller waits. The activity's permission callback should then pass its
 * arguments to requestPermissionResult, which either runs the action tied to the request code or
 * shows a dialog that can open the app's system settings. The three call actions dial a call id
 * taken from static responses, so the matching setResponse must be called on the singleton before
 * the permission result arrives.
 */
package com.dalbemex.tqapp.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;

import com.dalbemex.common.util.ImageIntentUtils;
import com.dalbemex.common.util.ResourceUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.modules.rooms.RoomHelper;
import com.dalbemex.tqapp.modules.talks.TalkCallFriendResponse;
import com.dalbemex.tqapp.modules.talks.TalkCallRoomResponse;
import com.dalbemex.tqapp.modules.talks.TalkCreateRoomResponse;

import java.io.File;

/*
* Android 6.0权限管理
* */
public class AppPermissions {

    // 拨打电话请求码
    public static final int REQUEST_PERMISSION_CALL_FRIEND = 11;
    /**
     * Codes 11, 12 and 13 all map to the CALL_PHONE permission; they differ only in which stored
     * response supplies the call id and which denial message is shown.
     */
    public static final int REQUEST_PERMISSION_CREATE_ROOM = 12;
    public static final int REQUEST_PERMISSION_ENTER_ROOM = 13;

    // 相机权限请求码
    public static final int REQUEST_PERMISSION_CAMERA = 21;

    //录音请求码
    public static final int REQUEST_PERMISSION_RECORD_AUDIO = 31;

    // 系统权限管理页面的参数
    private static final String PACKAGE_URL_SCHEME = "package:";

    /**
     * Shared static state written by the instance setResponse overloads; each value stays until
     * overwritten and is read when a call permission is granted.
     */
    private static TalkCallFriendResponse callFriendResponse;
    private static TalkCallRoomResponse callRoomResponse;
    private static TalkCreateRoomResponse createRoomResponse;
    /**
     * Eager singleton, used only to reach the instance setResponse methods.
     */
    private static AppPermissions instance = new AppPermissions();

    public static AppPermissions getInstance() {
        return instance;
    }

    /**
     * show 摄像头录音，拨打电话 权限
     */
    public static boolean checkSelfPermission(Activity context, String permission, int code) {
        //请求获取权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ActivityCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED) {
            // Only reached on API 23 or later, where Activity.requestPermissions exists; earlier
            // versions grant permissions at install, so the else branch returns true. The answer
            // arrives later through the activity's permission callback with the same code.
            context.requestPermissions(
                    new String[]{permission},
                    code);
            //没有权限返回 false
            return false;
        } else {
            //有权限返回true
            return true;
        }
    }


    /**
     * Picks the denial message and permission for the request code; for a code not listed here
     * both stay null.
     */
    private static void denyPermissionTransaction(Context context, int actionFlag) {
        String alertMsg = null;
        String permission = null;
        switch (actionFlag) {
            case REQUEST_PERMISSION_CALL_FRIEND:
                alertMsg = context.getResources().getString(R.string.permission_call_friend);
                permission = Manifest.permission.CALL_PHONE;
                break;
            case REQUEST_PERMISSION_CREATE_ROOM:
                alertMsg = context.getResources().getString(R.string.permission_create_room);
                permission = Manifest.permission.CALL_PHONE;
                break;
            case REQUEST_PERMISSION_ENTER_ROOM:
                alertMsg = context.getResources().getString(R.string.permission_enter_room);
                permission = Manifest.permission.CALL_PHONE;
                break;

            case REQUEST_PERMISSION_CAMERA:
                alertMsg = context.getResources().getString(R.string.permission_camera);
                permission = Manifest.permission.CAMERA;
                break;


            case REQUEST_PERMISSION_RECORD_AUDIO:
                alertMsg = context.getResources().getString(R.string.permission_record_audio);
                permission = Manifest.permission.RECORD_AUDIO;
                break;
            default:
                break;
        }

        // 判断是否点击了不再提醒，是就弹框提示手动设置权限
        if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, permission)) {
            showMissingPermissionDialog(context, alertMsg);
        } else {
            showMissingPermissionDialog(context, alertMsg);
        }
    }

    /**
     * Runs the action for a granted request code. RECORD_AUDIO has no case here, so granting it
     * starts nothing from this method.
     */
    private static void permissionTypeTransaction(Context context, int actionFlag) {
        switch (actionFlag) {
            case REQUEST_PERMISSION_CALL_FRIEND:
                // Needs setResponse(TalkCallFriendResponse) to have run first; if the field is
                // still null, this call throws NullPointerException.
                RoomHelper.dialPhone(context, callFriendResponse.getCall_id());
                break;
            case REQUEST_PERMISSION_CREATE_ROOM:
                RoomHelper.dialPhone(context, createRoomResponse.getCall_id());
                break;
            case REQUEST_PERMISSION_ENTER_ROOM:
                RoomHelper.dialPhone(context, callRoomResponse.getCall_id());
                break;
            case REQUEST_PERMISSION_CAMERA:
                String photoPath = ResourceUtils.getString(context, R.string.system_make_photo);
                // A temp file from CameraService is where the photo is saved; 20201 is the request
                // code passed to ImageIntentUtils.takePhoto along with it.
                File saveFile = CameraService.getTempFile();

                ImageIntentUtils.takePhoto((Activity) context, 20201, photoPath, saveFile);
                break;
            default:
                break;
        }
    }


    /**
     * An instance method that writes a static field; Java picks the overload by the argument's
     * declared type.
     */
    public void setResponse(TalkCallFriendResponse callFriendResponse) {
        this.callFriendResponse = callFriendResponse;
    }

    public void setResponse(TalkCallRoomResponse callRoomResponse) {
        this.callRoomResponse = callRoomResponse;
    }

    public void setResponse(TalkCreateRoomResponse createRoomResponse) {
        this.createRoomResponse = createRoomResponse;
    }

    /**
     * 权限请求回调
     */
    public static void requestPermissionResult(Context context, int requestCode, String[] permissions, int[] grantResults) {
        // 若权限被允许则执行对应的操作，若权限被拒绝则弹出相应提示
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Only the first grant result is checked, matching checkSelfPermission, which requests
            // one permission at a time. For example, code 21 with results {PERMISSION_GRANTED}
            // launches the camera, while an empty results array counts as denied.
            permissionTypeTransaction(context, requestCode);
        } else {
            denyPermissionTransaction(context, requestCode);
        }
    }

    /**
     * 显示指引用户开启权限的提示弹框
     */
    public static void showMissingPermissionDialog(final Context context, String msg) {
        // The context must be able to host a dialog, in practice an Activity.
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(msg);

        // 拒绝
        builder.setNegativeButton(R.string.button_cancel,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });

        builder.setPositiveButton(R.string.actionbar_title_appsetting,
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startAppSettings(context);
                    }
                });

        // Not cancelable, so the user must pick one of the two buttons to dismiss it.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * 启动应用的设置
     */
    static void startAppSettings(Context context) {
        // Opens the system's details page for this app by building the URI "package:" plus the
        // package name, where the user can turn on permissions by hand.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse(PACKAGE_URL_SCHEME + context.getPackageName()));
        context.startActivity(intent);
    }

}
