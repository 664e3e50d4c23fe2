/*
 * Simulated room-list refresh for the pull-to-refresh test screen. doInBackground waits two
 * seconds off the UI thread and returns null. onPostExecute then fills the fragment's adapter with
 * 20 placeholder rooms and ends the refresh animation.
 */
package com.dalbemex.tqapp.test;

import android.os.AsyncTask;

import com.dalbemex.tqapp.CrashHandler;
import com.dalbemex.tqapp.modules.rooms.RoomInfo;

import java.util.ArrayList;
import java.util.List;

class GetDataTask extends AsyncTask<Void, Void, String[]> {
    final TestPullRefreshFragment fragment;

    GetDataTask(TestPullRefreshFragment fragment) {
        this.fragment = fragment;
    }

    protected void updateList(String[] items) {
        List<RoomInfo> itemList = new ArrayList<>();

        // Call onRefreshComplete when the list has been refreshed.
        for (int i = 0; i < 20; i++) {
            RoomInfo roomInfo = new RoomInfo();
            // Rooms are named "0" through "19" from the loop counter.
            roomInfo.setName(Integer.toString(i));
            itemList.add(roomInfo);
        }

        fragment.listAdapter.setItems(itemList);
        fragment.pullRefreshView.onRefreshComplete();
        //基类实现的方法
        super.onPostExecute(items);
    }

    protected String[] loadRooms(Void... userParams) {
        try {
            // An interruption is only reported; null is returned either way.
            Thread.sleep(2000);
        } catch (InterruptedException ex) {
            CrashHandler.reportError("TestPUllRefreshFragment.GetDataTask.doInBackground", ex);
        }
        return null;
    }

    @Override
    protected String[] doInBackground(Void... params) {
        return loadRooms(params);
    }

    @Override
    protected void onPostExecute(String[] items) {
        updateList(items);
    }
}
