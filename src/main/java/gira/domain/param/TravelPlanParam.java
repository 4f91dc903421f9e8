/*
 * Builds the HQL condition and parameters for listing travel plans by exact travel date, product
 * and status, always ending with an order by travelDate. begin resets hql to "where 1=1" and
 * params to a new map before getObject appends clauses. end clears hql, params and all three
 * filters, so the object must be filled and begun again before the next search.
 */
package gira.domain.param;

import gira.domain.PageParam;
import gira.domain.product.Product;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.struts2.json.annotations.JSON;

public class TravelPlanParam extends PageParam {
    private Date travelDate = null;
    private Product product = null;
    private Integer status = null;

    public TravelPlanParam() {
        this.hql = "";
        this.params = new HashMap<String, Object>();
    }

    @Override
    public String getHQLCondition() {
        return this.hql;
    }

    @Override
    @JSON(serialize = false)
    public Object getObject() {
        if (this.travelDate != null) {
            this.hql += " and model.travelDate =:travelDate";
            this.params.put("travelDate", travelDate);
        }
        if (this.product != null) {
            this.hql += " and model.product =:product";
            this.params.put("product", this.product);
        }
        // A null status leaves out negative statuses. The order by is appended after this, so it
        // always follows every where clause.
        if (this.status != null) {
            this.hql += " and model.status=:status";
            this.params.put("status", this.status);
        } else {
            this.hql += " and model.status>=0";
        }

        /*对旅行计划集合按照出发时间排序*/
        this.hql += " order by model.travelDate";
        return null;
    }

    @Override
    public void begin() {
        this.hql = "where 1=1";
        this.params = new HashMap<String, Object>();
        this.getObject();
    }

    @Override
    public void end() {
        this.hql = "";
        this.product = null;
        this.travelDate = null;
        this.params = null;
        this.status = null;
    }

    @Override
    @JSON(serialize = false)
    public Map<String, Object> getParams() {
        return this.params;
    }

    @Override
    public String toString() {
        return "TravelPlanParam [status=" + status + ", travelDate="
                + travelDate + ", product=" + product + "]";
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Date getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(Date travelDate) {
        this.travelDate = travelDate;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
