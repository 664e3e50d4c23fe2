/*
 * Reads the bundled province_data.xml asset through a SAX handler into province, city and district
 * name lookups, and picks the first district of the first city of the first province as the
 * default selection. Until loadData runs, the getters return an empty array and map. Any failure
 * while parsing or building is printed and swallowed, leaving whatever was filled so far.
 */
package com.dalbemex.tqapp.data.provinces;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

public class ProvinceDataLoader {
	/**
	 * 所有省
	 */
	protected String[] provinceNames = new String[]{};

	/**
	 * key - 省 value - 市s
	 */
	protected Map<String, String[]> provinceCities = new HashMap<String, String[]>();

	/**
	 * key - 市 values - 区s
	 */
	protected Map<String, String[]> cityDistricts = new HashMap<String, String[]>();

	/**
	 * key - 区 values - 邮编
	 */
	protected Map<String, String> districtZipcodes = new HashMap<String, String>();

	/**
	 * 当前省的名称
	 */
	protected String selectedProvince;

	/**
	 * 当前市的名称
	 */
	protected String selectedCity;

	/**
	 * 当前区的名称
	 */
	protected String selectedDistrict = "";

	/**
	 * 当前区的邮政编码
	 */
	protected String selectedZipcode = "";

	public void loadData(Context context) {
		// 解析省市区的XML数据

		AssetManager asset = context.getAssets();

		try {
			InputStream input = asset.open("province_data.xml");
			// 创建一个解析xml的工厂对象
			SAXParserFactory parserFactory = SAXParserFactory.newInstance();
			SAXParser parser = parserFactory.newSAXParser();
			ProvinceXmlHandler handler = new ProvinceXmlHandler();
			parser.parse(input, handler);
			input.close();
			// 获取解析出来的数据
			List<ProvinceModel> provinceList = handler.getProvinces();
			// The default selection needs at least one province; the city, district and zipcode
			// defaults also need a non-empty first city list.
			if (provinceList != null && !provinceList.isEmpty()) {
				selectedProvince = provinceList.get(0).getName();
				List<CityModel> cityList = provinceList.get(0).getCityList();
				if (cityList != null && !cityList.isEmpty()) {
					selectedCity = cityList.get(0).getName();
					List<DistrictModel> districtList = cityList.get(0).getDistrictList();
					selectedDistrict = districtList.get(0).getName();
					selectedZipcode = districtList.get(0).getZipcode();
				}
			}

			// Example: one province with two cities of three and one districts yields cityNames of
			// length 2, two cityDistricts entries and four districtZipcodes entries, if the names
			// are distinct.
			provinceNames = new String[provinceList.size()];
			for (int i = 0; i < provinceList.size(); i++) {
				// 遍历所有省的数据
				provinceNames[i] = provinceList.get(i).getName();
				List<CityModel> cityList = provinceList.get(i).getCityList();
				String[] cityNames = new String[cityList.size()];
				for (int j = 0; j < cityList.size(); j++) {
					// 遍历省下面的所有市的数据
					cityNames[j] = cityList.get(j).getName();
					List<DistrictModel> districtList = cityList.get(j).getDistrictList();
					String[] districtNameArray = new String[districtList.size()];
					DistrictModel[] districtArray = new DistrictModel[districtList.size()];
					// Maps are keyed by name alone, so a city or district name seen again under
					// another parent replaces the earlier entry.
					for (int k = 0; k < districtList.size(); k++) {
						// 遍历市下面所有区/县的数据
						DistrictModel districtModel = new DistrictModel(districtList.get(k).getName(), districtList.get(k).getZipcode());
						// 区/县对于的邮编，保存到districtZipcodes
						districtZipcodes.put(districtList.get(k).getName(), districtList.get(k).getZipcode());
						districtArray[k] = districtModel;
						districtNameArray[k] = districtModel.getName();
					}
					// 市-区/县的数据，保存到cityDistricts
					cityDistricts.put(cityNames[j], districtNameArray);
				}

				provinceCities.put(provinceList.get(i).getName(), cityNames);
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the live array and map, not copies, so changes made by callers affect this loader.
	 */
	public String[] getProvinceNames() {
		return provinceNames;
	}

	public Map<String, String[]> getProvinceCities() {
		return provinceCities;
	}


}
