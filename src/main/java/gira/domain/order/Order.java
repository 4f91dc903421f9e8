/*
 * Adds two state codes and two organization links to the base entity; unlike the base fields, none
 * of them carry Gson or XML annotations.
 */
package gira.domain.order;

import gira.domain.GiraObject;
import gira.domain.Organization;

/**
 * 订单：status 为流程状态，modifyState 为变更状态，settleState 为结清状态。
 */
public class Order extends GiraObject {

	/**
	 * Both codes start at 0 and change only through their setters.
	 */
	private int modifyState;
	private int settleState;
	/**
	 * 供应商
	 */
	private Organization provider;
	/**
	 * 下单机构
	 */
	private Organization organization;

	public int getModifyState() {
		return modifyState;
	}

	public void setModifyState(int modifyState) {
		this.modifyState = modifyState;
	}

	public int getSettleState() {
		return settleState;
	}

	public void setSettleState(int settleState) {
		this.settleState = settleState;
	}

	/**
	 * The supplier and the ordering organization are held as separate references and may differ.
	 */
	public Organization getProvider() {
		return provider;
	}

	public void setProvider(Organization provider) {
		this.provider = provider;
	}

	public Organization getOrganization() {
		return organization;
	}

	public void setOrganization(Organization organization) {
		this.organization = organization;
	}
}
