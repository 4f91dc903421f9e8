/*
 * Adds a shortName to the base fields; it has no Gson or XML annotations.
 */
package gira.domain;

/**
 * 服务供应商
 */
public class ServiceProvider extends GiraObject {

	private String shortName;

	public String getShortName() {
		return shortName;
	}

	public void setShortName(String shortName) {
		this.shortName = shortName;
	}
}
