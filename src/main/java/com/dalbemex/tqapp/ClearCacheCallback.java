/*
 * Task run by AppConfig.clearCache: work clears the image cache and the tweet top-list table, and
 * the success or error handler closes the progress dialog and shows the matching toast.
 */
package com.dalbemex.tqapp;

import android.content.Context;

import com.dalbemex.common.task.TaskCallback;
import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.common.widget.ProgressDialogHelper;
import com.dalbemex.tqapp.core.ImageService;
import com.dalbemex.tqapp.db.AppDatabase;

final class ClearCacheCallback implements TaskCallback
{
	final ProgressDialogHelper	pdHelper;

	final Context				context;

	ClearCacheCallback( ProgressDialogHelper pdHelper , Context context )
	{
		this.pdHelper = pdHelper;
		this.context = context;
	}

	@Override
	public Object work()
	{
		ImageService.clearCache();
		AppDatabase.getInstance().getTweetTopList().clearTable();
		// The result carries nothing, and onSuccess ignores it.
		return null;
	}

	@Override
	public void onError( Exception error )
	{
		// Errors are reported under the "AppConfig" source before the dialog closes.
		CrashHandler.reportError( "AppConfig" , error );
		pdHelper.dismissProgress();
		ToastUtils.showToastRes( context , R.string.system_clear_cache_failure );
	}

	@Override
	public void onSuccess( Object result )
	{
		pdHelper.dismissProgress();
		ToastUtils.showToastRes( context , R.string.system_clear_cache_success );
	}
}
