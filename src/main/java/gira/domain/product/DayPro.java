/*
 * Holds its item products in a set that starts empty, so getItemPros returns a usable set until it
 * is replaced.
 */
package gira.domain.product;

import gira.domain.GiraObject;

import java.util.HashSet;
import java.util.Set;

/**
 * 每日产品，包含当天的项目
 */
public class DayPro extends GiraObject {

	private Set<ItemPro> itemPros = new HashSet<ItemPro>();

	public Set<ItemPro> getItemPros() {
		return itemPros;
	}

	public void setItemPros(Set<ItemPro> itemPros) {
		this.itemPros = itemPros;
	}
}
