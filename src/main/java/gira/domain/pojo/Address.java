/*
 * A plain Serializable value holding city, street and zip code, each optional in XML and exposed
 * to Gson; unlike the entities, it has no id, name or status.
 */
package gira.domain.pojo;

import com.google.gson.annotations.Expose;

import java.io.Serializable;

import org.simpleframework.xml.Element;

/**
 * 地址：城市、街道、邮编
 */
public class Address implements Serializable {

	@Expose
	@Element(required=false)
	private String city;
	@Expose
	@Element(required=false)
	private String street;
	@Expose
	@Element(required=false)
	private String zipCode;

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getStreet() {
		return street;
	}

	public void setStreet(String street) {
		this.street = street;
	}

	public String getZipCode() {
		return zipCode;
	}

	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

}
