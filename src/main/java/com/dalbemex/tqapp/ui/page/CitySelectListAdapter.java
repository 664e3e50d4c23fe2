/*
 * Two-level list adapter over a ProvinceDataLoader. Groups are the loader's province names, and
 * each group's children are the city array stored under that name in getProvinceCities. setData
 * swaps in a new loader and refreshes the list. Every row lookup goes through getGroupText or
 * getChildTexts, so the null and empty checks there decide what the list shows when no data is
 * loaded.
 */
package com.dalbemex.tqapp.ui.page;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.dalbemex.common.ui.ViewUtils;
import com.dalbemex.tqapp.R;
import com.dalbemex.tqapp.data.provinces.ProvinceDataLoader;

/**
 * 城市列表投影
 */
class CitySelectListAdapter extends BaseExpandableListAdapter {
    private LayoutInflater inflater;
    private ProvinceDataLoader provinces = new ProvinceDataLoader();

    public CitySelectListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    final String getChildText(int groupPosition, int childPosition) {
        String[] array = getChildTexts(groupPosition);
        // Bounds-checks the position; for example, in a group of 3 cities, position 3 or -1 gives
        // null instead of an exception.
        return array == null ? null : (childPosition < 0 || childPosition >= array.length ? null : array[childPosition]);
    }

    public String getGroupText(int groupPosition) {
        // With no loader this gives "". Otherwise the names array is indexed directly, so the
        // position must be within 0 to getGroupCount()-1.
        return provinces==null ? "" : provinces.getProvinceNames()[groupPosition];
    }

    /**
     * Passing null is accepted: getGroupCount then reports 0 groups.
     */
    public void setData(ProvinceDataLoader provinces) {
        this.provinces = provinces;
        notifyDataSetChanged();
    }

    public String[] getChildTexts(int groupPosition) {
        // Returns an empty array rather than null so that getChildrenCount can read .length
        // directly.
        if (provinces == null || provinces.getProvinceNames() == null) {
            return new String[0];
        } else  {
            // Cities are found by the province's name, so a name that is missing from the map
            // gives a group with no children.
            String province = getGroupText(groupPosition);
            if (provinces.getProvinceCities().containsKey(province)) {
                return provinces.getProvinceCities().get(province);
            } else {
                return new String[0];
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return getChildText(groupPosition, childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are the child's position within its group.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused; a new one is inflated only when the list has none to give.
            convertView = inflater.inflate(R.layout.city_select_list_children, null);
        }
        TextView text = (TextView) convertView.findViewById(R.id.children_text);
        ViewUtils.setTextString(text, getChildText(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getChildTexts(groupPosition).length;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return getGroupText(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // With no loader there are zero groups, so the list asks for no rows.
        return provinces ==null ? 0 : provinces.getProvinceNames().length;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The group id is its position.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.city_select_list_parent, null);
        }
        // Group rows show only the province name.
        ViewUtils.setTextString((TextView) convertView.findViewById(R.id.parent_text), getGroupText(groupPosition));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
