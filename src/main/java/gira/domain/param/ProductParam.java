/*
 * Builds the HQL where-clause fragment and the named-parameter map for searching products, from
 * optional filter fields set through the setters. begin resets hql to "where 1=1" and params to a
 * fresh map, then calls getObject. getObject appends one " and ..." clause for each filter that is
 * set and puts the matching value under the same parameter name, and getHQLCondition and getParams
 * then hand both out together. end clears hql and drops params, so begin has to run again before
 * another build. The publisher, loginOrg and publicLevel fields decide which organizations'
 * products a search can see.
 */
package gira.domain.param;

import com.google.gson.annotations.Expose;

import gira.domain.Organization;
import gira.domain.PageParam;
import gira.domain.ServiceProvider;
import gira.domain.User;
import gira.domain.place.Region;
import gira.domain.product.Category;
import gira.domain.product.PrivateCategory;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.struts2.json.annotations.JSON;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * 包含产品查询条件的实体类 包含产品名称、发布状态、类别、出发日期、发布机构、价格范围、天数的范围、公开级别、类别范围、出发区域等.
 */
@Root
public class ProductParam extends PageParam implements Serializable {
    /**
     * Text filters default to an empty string, which getObject treats the same as null and skips.
     */
    private String name = "";
    private String description = "";
    private String tips = "";
    private Integer type = null;
    private String tag;
    private Integer status = null;
    private Organization publisher;
    @Expose
    @Element(required = false)
    private Date travelDate;
    @Expose
    @Element(required = false)
    private Double minPrice;
    @Expose
    @Element(required = false)
    private Double maxPrice;
    @Expose
    @Element(required = false)
    private Integer minDayNum;
    @Expose
    @Element(required = false)
    private Integer maxDayNum;
    private Category category;
    private Integer publicLevel = null;
    private Region departureRegion;

    /**
     * Organization tested against the product's objects collection; it has only a setter, because
     * getObject is taken by the builder method.
     */
    private Organization object;
    @Expose
    @Element(required = false)
    private Integer categoryId;
    @Expose
    @Element(required = false)
    private Long departureRegionId;

    /**
     * Organization of the logged-in user, consulted only when publisher is null.
     */
    private Organization loginOrg;

    private Region destinationRegion;

    private User operator;

    private ServiceProvider serviceProvider;
    private PrivateCategory privateCategory;

    /**
     * hql starts empty here; begin replaces it with "where 1=1" before any clause is appended.
     */
    public ProductParam() {
        this.hql = "";
        this.departureRegion = null;
        this.destinationRegion = null;
        this.operator = null;
        this.serviceProvider = null;
        this.privateCategory = null;
        this.params = new HashMap<String, Object>();
    }

    @Override
    public String getHQLCondition() {
        return this.hql;
    }

    @Override
    @JSON(serialize = false)
    public Object getObject() {
        // Wrapped in % so the match is a substring: name "lake" binds "%lake%".
        if (name != null && name.length() > 0) {
            this.hql += " and model.name like:name";
            this.params.put("name", "%" + this.name + "%");
        }
        if (description != null && description.length() > 0) {
            this.hql += " and model.description=:description";
            this.params.put("description", this.description);
        }
        if (tips != null && tips.length() > 0) {
            this.hql += " and model.tips=:tips";
            this.params.put("tips", this.tips);
        }
        if (this.type != null) {
            this.hql += " and model.type=:type";
            this.params.put("type", this.type);
        }
        // Only endDate is compared, so a product whose start date falls after travelDate still
        // matches.
        if (this.travelDate != null) {
            // travelDate不晚于产品的结束时间
            this.hql += " and model.endDate>=:travelDate ";
            this.params.put("travelDate", this.travelDate);
        }
        // Both bounds are inclusive on adultPrice, and either may be set alone: minPrice 100 with
        // maxPrice 300 keeps prices from 100 through 300.
        if (this.minPrice != null) {
            this.hql += " and model.adultPrice>=:minPrice";
            this.params.put("minPrice", this.minPrice);
        }
        if (this.maxPrice != null) {
            this.hql += " and model.adultPrice<=:maxPrice";
            this.params.put("maxPrice", this.maxPrice);
        }
        // Same inclusive range pattern, on numberOfDays, with the parameter written on the left.
        if (this.minDayNum != null) {
            this.hql += " and :minDayNum<=model.numberOfDays";
            this.params.put("minDayNum", this.minDayNum);
        }
        if (this.maxDayNum != null) {
            this.hql += " and model.numberOfDays<=:maxDayNum";
            this.params.put("maxDayNum", this.maxDayNum);
        }
        // With no status given, rows with a negative status are left out; an explicit status, even
        // a negative one, is matched exactly.
        if (this.status != null) {
            this.hql += " and model.status=:status";
            this.params.put("status", this.status);
        } else {
            this.hql += " and model.status>=0";
        }
        if (this.serviceProvider != null) {
            this.hql += " and :serviceProvider in elements(model.serviceProviders)";
            this.params.put("serviceProvider", this.serviceProvider);
        }

        // An explicit publisher replaces the loginOrg visibility rules entirely, and publicLevel
        // is then ignored.
        if (this.publisher != null) {
            this.hql += " and model.publisher=:publisher";
            this.params.put("publisher", this.publisher);
        } else if (loginOrg != null) {

            // A loginOrg whose id is 1 gets no visibility restriction; "1=1" only keeps the clause
            // chain uniform.
            if (loginOrg.getId() == 1L) {
                this.hql += " and 1=1";
            } else if (this.publicLevel != null) {
                this.hql += " and model.publicLevel=:publicLevel and model.publisher=:publisher";
                this.params.put("publicLevel", this.publicLevel);
                this.params.put("publisher", loginOrg);
            } else {
                // Without publicLevel a product is visible if it is level 0 published by loginOrg,
                // level 1 published by loginOrg or its parent, or level 3 from any publisher. For
                // example, loginOrg B with parent A sees A's level-1 products but not A's level-0
                // ones. Levels other than 0, 1 and 3 never match here.
                Organization parentOrg = loginOrg.getParent();
                if (parentOrg != null) {
                    this.hql += " and ((model.publicLevel=0 and model.publisher=:publisher) or (model.publicLevel=1 and (model.publisher=:publisher or model.publisher=:parentOrg)) or model.publicLevel=3)";
                    this.params.put("publisher", loginOrg);
                    this.params.put("parentOrg", parentOrg);
                } else {
                    // Without a parent, the level-1 branch narrows to loginOrg's own products.
                    this.hql += " and ((model.publicLevel=0 and model.publisher=:publisher) or (model.publicLevel=1 and model.publisher=:publisher) or model.publicLevel=3)";
                    this.params.put("publisher", loginOrg);
                }
            }
        }

        if (this.operator != null) {
            this.hql += " and model.operator=:operator";
            this.params.put("operator", this.operator);
        }
        // The parent check reaches one level up only, so an organization two levels above object
        // does not qualify.
        if (this.object != null) {
            // 资源对象为空或者资源对象为当前登录用户的机构或者当前登录用户的机构的上级机构，此时资源可以开放给当前登录的用户
            this.hql += " and ((model.objects is null) or :object in elements(model.objects) " + "or :object.parent in elements(model.objects))";
            this.params.put("object", this.object);
        }

        //按category分类搜索
        if (this.category != null) {
            // category and privateCategory are both tested against model.categories, so setting
            // both requires the product to be in each.
            this.hql += " and ( :category in elements(model.categories))";
            this.params.put("category", this.category);
        }

        //按线路分类分类搜索
        if (this.privateCategory != null) {
            this.hql += " and ( :privateCategory in elements(model.categories))";
            this.params.put("privateCategory", this.privateCategory);
        }
        if (tag != null && tag.length() > 0) {
            this.hql += " and model.tag like:tag";
            this.params.put("tag", "%" + this.tag + "%");
        }
        // Walks at most three ancestors up from the product's departure region. For example,
        // departureRegion R matches a product whose departure region's grandparent is R, but not
        // one nested four levels below R.
        if (this.departureRegion != null) {
            this.hql += " and (model.departureRegion=:departureRegion or model.departureRegion.parent=:departureRegion or model.departureRegion.parent.parent=:departureRegion or model.departureRegion.parent.parent.parent=:departureRegion)";
            this.params.put("departureRegion", this.departureRegion);
        }
        // A plain membership test on model.regions, with no ancestor walk, unlike departureRegion.
        if (this.destinationRegion != null) {
            this.hql += " and :destinationRegion in elements(model.regions)";
            this.params.put("destinationRegion", this.destinationRegion);
        }
        return null;
    }

    /**
     * hql and params are reset before getObject appends, so a build never carries clauses or
     * values from an earlier one.
     */
    @Override
    public void begin() {
        this.hql = "where 1=1";
        this.params = new HashMap<String, Object>();
        this.getObject();
    }

    /**
     * After end, params is null and getParams returns null until begin runs again.
     */
    @Override
    public void end() {
        this.hql = "";
        this.params = null;
    }

    @Override
    @JSON(serialize = false)
    public Map<String, Object> getParams() {
        return this.params;
    }

    /**
     * Lists the main filter fields only. loginOrg, operator, object, destinationRegion,
     * serviceProvider, privateCategory, the two id fields, hql and params are left out.
     */
    @Override
    public String toString() {
        return "ProductParam [name=" + name + ", description=" + description
                + ", tips=" + tips + ", type=" + type + ", tag=" + tag
                + ", status=" + status + ", publisher=" + publisher
                + ", travelDate=" + travelDate + ", minPrice=" + minPrice
                + ", maxPrice=" + maxPrice + ", minDayNum=" + minDayNum
                + ", maxDayNum=" + maxDayNum + ", publicLevel=" + publicLevel
                + ", category=" + category + ", departureRegion="
                + departureRegion + "]";
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public Organization getPublisher() {
        return publisher;
    }

    public void setPublisher(Organization publisher) {
        this.publisher = publisher;
    }

    public Date getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(Date travelDate) {
        this.travelDate = travelDate;
    }

    public Double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public Double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(Double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public Integer getMinDayNum() {
        return minDayNum;
    }

    public void setMinDayNum(Integer minDayNum) {
        this.minDayNum = minDayNum;
    }

    public Integer getMaxDayNum() {
        return maxDayNum;
    }

    public void setMaxDayNum(Integer maxDayNum) {
        this.maxDayNum = maxDayNum;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public Region getDepartureRegion() {
        return departureRegion;
    }

    public void setDepartureRegion(Region departureRegion) {
        this.departureRegion = departureRegion;
    }

    public void setObject(Organization object) {
        this.object = object;
    }

    public Integer getPublicLevel() {
        return publicLevel;
    }

    public void setPublicLevel(Integer publicLevel) {
        this.publicLevel = publicLevel;
    }

    public Region getDestinationRegion() {
        return destinationRegion;
    }

    public void setDestinationRegion(Region destinationRegion) {
        this.destinationRegion = destinationRegion;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Integer categoryId) {
        this.categoryId = categoryId;
    }

    public Long getDepartureRegionId() {
        return departureRegionId;
    }

    public void setDepartureRegionId(Long departureRegionId) {
        this.departureRegionId = departureRegionId;
    }

    public Organization getLoginOrg() {
        return loginOrg;
    }

    public void setLoginOrg(Organization loginOrg) {
        this.loginOrg = loginOrg;
    }

    public User getOperator() {
        return operator;
    }

    public void setOperator(User operator) {
        this.operator = operator;
    }

    public ServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    public void setServiceProvider(ServiceProvider serviceProvider) {
        this.serviceProvider = serviceProvider;
    }

    public PrivateCategory getPrivateCategory() {
        return privateCategory;
    }

    public void setPrivateCategory(PrivateCategory privateCategory) {
        this.privateCategory = privateCategory;
    }
}
