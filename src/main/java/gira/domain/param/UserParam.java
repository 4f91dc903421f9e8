/*
 * Builds an HQL query for users from optional contact, status, creation-time and organization
 * filters, then prefixes it with a from-clause chosen by userType. begin starts hql at "where 1=1"
 * with a fresh map and calls getObject. The finished hql is a full "from ... where ..." query
 * rather than a bare condition, and end clears it along with params.
 */
package gira.domain.param;

import gira.domain.Organization;
import gira.domain.PageParam;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.struts2.json.annotations.JSON;

/**
 * 包含查询用户条件的实体类
 * 包含电话号码、密码、email、昵称、手机号、出生日期范围、状态、机构等信息.
 */
public class UserParam extends PageParam {
    /**
     * With 0, getObject wraps name in % for a substring match. With any other value, name goes to
     * like unchanged, so it matches exactly unless the caller adds wildcards.
     */
    private int flag;

    private String name = "";
    private String telephone = "";
    private String password = "";
    private String email = "";
    private String nickname = "";
    private String mobile = "";
    private Date beforeBirth;
    private Date afterBirth;
    private Integer status;

    private Organization organization;

    /**
     * 1, 2 and 3 select MISUser, Tourist and TourGuide; 0 or any other value queries User.
     */
    private int userType;

    public UserParam() {
        this.hql = "";
        this.params = new HashMap<String, Object>();
        this.beforeBirth = null;
        this.afterBirth = null;
        this.status = null;
        this.organization = null;
        this.userType = 0;
    }

    @Override
    public String getHQLCondition() {
        return this.hql;
    }

    @Override
    @JSON(serialize = false)
    public Object getObject() {

        if (this.flag == 0) {
            if (name != null && name.length() > 0) {
                this.hql += " and model.name like:name";
                this.params.put("name", "%" + this.name + "%");
            }
        } else {
            if (name != null && name.length() > 0) {
                this.hql += " and model.name like:name";
                this.params.put("name", this.name);
            }
        }

        if (telephone != null && telephone.length() > 0) {
            this.hql += " and model.telephone=:telephone";
            this.params.put("telephone", this.telephone);
        }
        if (password != null && password.length() > 0) {
            this.hql += " and model.password=:password";
            this.params.put("password", this.password);
        }
        if (email != null && email.length() > 0) {
            this.hql += " and model.email=:email";
            this.params.put("email", this.email);
        }
        if (nickname != null && nickname.length() > 0) {
            this.hql += " and model.nickname=:nickname";
            this.params.put("nickname", this.nickname);
        }
        if (mobile != null && mobile.length() > 0) {
            this.hql += " and model.mobile=:mobile";
            this.params.put("mobile", this.mobile);
        }
        // beforeBirth is a lower bound and afterBirth an upper bound on createTime, both
        // inclusive.
        if (this.beforeBirth != null) {
            this.hql += " and model.createTime>=:beforeBirth";
            this.params.put("beforeBirth", this.beforeBirth);
        }
        if (this.afterBirth != null) {
            this.hql += " and model.createTime<=:afterBirth";
            this.params.put("afterBirth", this.afterBirth);
        }
        // A null status leaves out negative statuses, as in the other param classes.
        if (this.status != null) {
            this.hql += " and model.status=:status";
            this.params.put("status", this.status);
        } else {
            this.hql += " and model.status>=0";
        }

        // Matches users of the organization or of its direct children; users two levels down are
        // not included.
        if (this.organization != null) {
            this.hql += " and ( model.organization=:organization or model.organization.parent=:organization )";
            this.params.put("organization", organization);
        }

        // Example: userType 2 with only email set gives "from Tourist model where 1=1 and
        // model.email=:email and model.status>=0".
        if (this.userType == 1) {
            this.hql = "from MISUser model " + this.hql;
        } else if (this.userType == 2) {
            this.hql = "from Tourist model " + this.hql;
        } else if (this.userType == 3) {
            this.hql = "from TourGuide model " + this.hql;
        } else {
            this.hql = "from User model " + this.hql;
        }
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
        this.params = null;
    }

    @Override
    @JSON(serialize = false)
    public Map<String, Object> getParams() {
        return this.params;
    }

    /**
     * Also prints hql and params, so after a build it shows the generated query and its bound
     * values.
     */
    @Override
    public String toString() {
        return "UserParam [telephone=" + telephone + ", password=" + password
                + ", email=" + email + ", nickname=" + nickname + ", mobile="
                + mobile + ", beforeBirth=" + beforeBirth + ", afterBirth="
                + afterBirth + ", hql=" + hql + ", params=" + params + "]";
    }

    public String getTelephone() {
        return telephone;
    }

    public String getPassword() {
        return password;
    }

    public String getEmail() {
        return email;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public Date getBeforeBirth() {
        return beforeBirth;
    }

    public Date getAfterBirth() {
        return afterBirth;
    }

    public void setBeforeBirth(Date beforeBirth) {
        this.beforeBirth = beforeBirth;
    }

    public void setAfterBirth(Date afterBirth) {
        this.afterBirth = afterBirth;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * This getter alone is excluded from the Struts2 JSON output.
     */
    @JSON(serialize = false)
    public Organization getOrganization() {
        return organization;
    }

    public void setOrganization(Organization organization) {
        this.organization = organization;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }
}
