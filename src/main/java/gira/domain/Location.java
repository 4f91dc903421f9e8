/*
 * A place that adds to the base entity a download status, which the downloads tabs filter on; it
 * is 0 when absent from the XML.
 */
package gira.domain;

import com.google.gson.annotations.Expose;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 地点
 */
@Root
public class Location extends GiraObject {

	/**
	 * 客户端下载状态：3 下载中，4 已下载
	 */
	@Expose
	@Element(required = false)
	private int clientStatus;

	public int getClientStatus() {
		return clientStatus;
	}

	public void setClientStatus(int clientStatus) {
		this.clientStatus = clientStatus;
	}
}
