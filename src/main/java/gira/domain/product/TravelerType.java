/*
 * Holds a price pair, a base price and a suggested retail price, on top of the fields inherited
 * from GiraObject; Product keeps a set of these.
 */
package gira.domain.product;

import gira.domain.GiraObject;

public class TravelerType extends GiraObject{

	/**
	 * 原始价格
	 */
	private double basePrice;
	
	/**
	 * 建议零售价
	 */
	private double suggestedRetailPrice;


	public double getBasePrice() {
		return basePrice;
	}

	public void setBasePrice(double basePrice) {
		this.basePrice = basePrice;
	}

	public double getSuggestedRetailPrice() {
		return suggestedRetailPrice;
	}

	public void setSuggestedRetailPrice(double suggestedRetailPrice) {
		this.suggestedRetailPrice = suggestedRetailPrice;
	}


}
