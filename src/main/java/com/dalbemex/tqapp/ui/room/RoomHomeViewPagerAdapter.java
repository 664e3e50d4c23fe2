/*
 * Supplies the fragments for the room home ViewPager. getCount reports one page, and getItem
 * returns a new RoomListHotFragment for position 0 and null for any other position.
 */
package com.dalbemex.tqapp.ui.room;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class RoomHomeViewPagerAdapter extends FragmentPagerAdapter {
    
    public RoomHomeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    
    @Override
    public int getCount() {
        return 1;
    }
    
    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        
        switch (position) {
        case 0:
            fragment = new RoomListHotFragment();
            break;
        }
        
        return fragment;
    }
}
