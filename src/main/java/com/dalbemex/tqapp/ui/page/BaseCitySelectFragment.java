/*
 * Shows provinces as expandable groups with their cities as children, and reports which city the
 * user taps. The adapter is created in initVariable and attached to the list in initView, which
 * also starts a ProvinceLoadTask that is given this fragment. A child click looks up the city and
 * province text in the adapter and passes both to onSelected. Subclasses override onSelected to
 * act on the choice; the default only shows a toast.
 */
package com.dalbemex.tqapp.ui.page;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.dalbemex.common.ui.ToastUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.base.AppFragment;

public class BaseCitySelectFragment extends AppFragment implements AdapterView.OnItemClickListener, ExpandableListView.OnChildClickListener {
    private ExpandableListView listView;
    CitySelectListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.city_select_fragment;
    }

    @Override
    protected void initVariable(Context context) {
        super.initVariable(context);
        // The adapter is created before any view exists so that initView can attach it straight
        // away.
        listAdapter = new CitySelectListAdapter(getContext());
    }

    @Override
    protected void assignViews() {
        listView = (ExpandableListView) findViewById(R.id.list_view);
    }

    @Override
    protected void initView(View contentView) {

        listView.setAdapter(listAdapter);
        // The adapter is attached before the task starts, so the list already has an adapter when
        // the task begins.
        new ProvinceLoadTask(this).execute(0);
        listView.setOnChildClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // getChildText returns null for a position outside the group's city array. Returning false
        // then leaves the click to the list's default handling.
        String text = listAdapter.getChildText(groupPosition, childPosition);
        if (text == null) {
            return false;
        } else {
            onSelected(listAdapter.getGroupText(groupPosition), text);
            return true;
        }
    }

    /**
     * callback when city-province selected
     */
    protected void onSelected(String province, String city) {
        // Default behaviour only; subclasses override this method to use the selected pair.
        ToastUtils.showToastFormatted(getContext(), "select: %s, %s", city, province);

    }
}
