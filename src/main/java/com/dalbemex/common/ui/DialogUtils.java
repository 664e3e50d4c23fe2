/*
 * Builds and shows alert dialogs and popup menus from strings or resource ids. The id-based
 * variants resolve their text through ResourceUtils and hand it to the string variants. Every
 * confirm dialog ends in showConfirmWithCancel, which sets the title, the message and two buttons.
 * The single-listener confirm still shows a negative button, wired to a listener that does
 * nothing.
 */
package com.dalbemex.common.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

import com.dalbemex.common.util.ResourceUtils;

public class DialogUtils {

    public static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    public static void showConfirmById(Context context, int titleId, int messageId,
                                       DialogInterface.OnClickListener listener) {
        showConfirm(context,
                ResourceUtils.getString(context, titleId),
                ResourceUtils.getString(context, messageId), listener);

    }


    public static void showConfirmByIdWithCancel(Context context, int titleId, int messageId,
                                                 DialogInterface.OnClickListener ok, DialogInterface.OnClickListener cancel) {
        showConfirmWithCancel(context,
                ResourceUtils.getString(context, titleId),
                ResourceUtils.getString(context, messageId), ok, cancel);

    }

    public static void showPopupMenu(Context context, int menuRes, View anchor, PopupMenu.OnMenuItemClickListener itemClickListener) {
        PopupMenu popup = new PopupMenu(context, anchor);
        MenuInflater inflater = popup.getMenuInflater();
        Menu menu = popup.getMenu();

        // The menu resource is inflated into the popup's own menu before the listener is set and
        // the popup is shown.
        inflater.inflate(menuRes, menu);
        popup.setOnMenuItemClickListener(itemClickListener);
        popup.show();
    }

    public static void showConfirm(Context context, String title, String message,
                                   DialogInterface.OnClickListener ok) {
        // NoOpClickListener keeps the negative button on screen; pressing it only closes the
        // dialog, because AlertDialog buttons dismiss the dialog themselves.
        showConfirmWithCancel(context, title, message, ok, new NoOpClickListener());
    }

    public static void showConfirmWithCancel(Context context, String title, String message, DialogInterface.OnClickListener ok,
                                             DialogInterface.OnClickListener cancel) {
        createBuilder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", cancel)
                .setPositiveButton("确定", ok)
                .show();
    }


    public static void showListDialog(Context context, String title, String[] items,
                                      DialogInterface.OnClickListener listener) {
        AlertDialog.Builder builder = createBuilder(context);
        // The listener receives the tapped item's index in items as which.
        builder.setItems(items, listener);
        // With a null or empty title, no title is set and the dialog shows only the list.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        builder.show();

    }

}
