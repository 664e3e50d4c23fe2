/*
 * SAX handler that builds a province, city and district tree from attributes alone: startElement
 * makes a fresh model from the element's first attribute, plus a zipcode from the second for
 * districts, and endElement attaches the finished model to its parent. Districts must nest inside
 * cities and cities inside provinces, since each end tag adds to whichever parent is current.
 */
package com.dalbemex.tqapp.data.provinces;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ProvinceXmlHandler extends DefaultHandler {
	private List<ProvinceModel> provinces = new ArrayList<ProvinceModel>();

	public List<ProvinceModel> getProvinces() {
		return provinces;
	}
	ProvinceModel currentProvince = new ProvinceModel();
	CityModel currentCity = new CityModel();
	DistrictModel currentDistrict = new DistrictModel();

	/**
	 * Text content is ignored; every value comes from attributes.
	 */
	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {

	}

	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		//适用于解析的XML结构：
		//父节点
		//    子节点
		//    子节点
		//所以解析时，需要根据根节点的名称和格式，判断需要怎么取数据。
		if (qName.equals("district")) {
			currentCity.getDistrictList().add(currentDistrict);
		} else if (qName.equals("city")) {
			currentProvince.getCityList().add(currentCity);
		} else if (qName.equals("province")) {
			provinces.add(currentProvince);
		}
	}

	@Override
	public void startDocument() throws SAXException {

	}

	@Override
	public void startElement(String namespaceURI, String localName,
							 String qName, Attributes atts) throws SAXException {

		// Attributes are read by position, so the name must come first and, for a district, the
		// zipcode second; elements with other qualified names are skipped.
		if (qName.equals("province")) {
			currentProvince = new ProvinceModel();
			currentProvince.setName(atts.getValue(0));
			currentProvince.setCityList(new ArrayList<CityModel>());
		} else if (qName.equals("city")) {
			currentCity = new CityModel();
			currentCity.setName(atts.getValue(0));
			currentCity.setDistrictList(new ArrayList<DistrictModel>());
		} else if (qName.equals("district")) {
			currentDistrict = new DistrictModel();
			currentDistrict.setName(atts.getValue(0));
			currentDistrict.setZipcode(atts.getValue(1));
		}
	}
	
}
