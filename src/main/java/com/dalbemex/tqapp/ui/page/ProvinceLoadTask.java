/*
 * Loads province data off the main thread for a BaseCitySelectFragment. doInBackground builds and
 * fills a ProvinceDataLoader with the fragment's context. onPostExecute runs on the UI thread and
 * hands the result to the fragment's list adapter, or shows a loading-failure toast when the load
 * returned null.
 */
package com.dalbemex.tqapp.ui.page;

import android.os.AsyncTask;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.data.provinces.ProvinceDataLoader;

class ProvinceLoadTask extends AsyncTask<Integer, Integer, ProvinceDataLoader> {
	final BaseCitySelectFragment fragment;

	public ProvinceLoadTask(BaseCitySelectFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Reads with the fragment's context. Any exception becomes null, so callers never get partial
	 * data.
	 */
	protected ProvinceDataLoader loadProvinces(Integer... params) {
	    ProvinceDataLoader data = new ProvinceDataLoader();
	    try {
		    data.loadData(fragment.getContext());
	    } catch (Exception e) {
	    	data = null;
	    }
	    
	    return data;
	}

	protected void showProvinces(ProvinceDataLoader data) {
		// Null is the failure signal set by loadProvinces.
		if (data != null) {
			fragment.listAdapter.setData(data);
		} else {
			ToastUtils.showToastRes(fragment.getContext(), R.string.loading_failure);
		}
	}
	
	@Override
	protected ProvinceDataLoader doInBackground(Integer... params) {
		return loadProvinces(params);
	}
	
	@Override
    protected void onPostExecute(ProvinceDataLoader result) {    
		showProvinces(result);
	}
}
