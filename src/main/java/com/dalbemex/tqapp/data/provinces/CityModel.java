/*
 * A city's name and its districts. The district list starts empty, not null, so callers can add to
 * it at once; the setter replaces the whole list.
 */
package com.dalbemex.tqapp.data.provinces;

import java.util.ArrayList;
import java.util.List;

public class CityModel {
	private String name;
	private List<DistrictModel> districtList = new ArrayList<DistrictModel>();

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<DistrictModel> getDistrictList() {
		return districtList;
	}

	public void setDistrictList(List<DistrictModel> districtList) {
		this.districtList = districtList;
	}
}
