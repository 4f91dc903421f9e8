/*
 * Extends the order search with a substring match on teamCode. getObject lets OrderParam append
 * its clauses first and then adds teamCode, while begin resets hql and params before the build.
 */
package gira.domain.param;

import java.util.HashMap;
import java.util.Map;

import org.apache.struts2.json.annotations.JSON;

/**
 * 包含旅行团订单的团队代码不同于零散的订单.
 */
public class TripOrderParam extends OrderParam {
    private String teamCode = "";

    @Override
    public String getHQLCondition() {
        return this.hql;
    }

    @Override
    @JSON(serialize = false)
    public Object getObject() {
        // Parent clauses come first, so the teamCode clause lands after them; teamCode "T1" binds
        // "%T1%".
        super.getObject();
        if (teamCode != null && teamCode.length() > 0) {
            this.hql += " and model.teamCode like :teamCode";
            this.params.put("teamCode", "%" + teamCode + "%");
        }
        return null;
    }

    @Override
    public void begin() {
        this.hql = "where 1=1";
        this.params = new HashMap<String, Object>();
        this.getObject();
    }

    /**
     * Resetting teamCode to "" makes the next build skip it unless it is set again.
     */
    @Override
    public void end() {
        super.end();
        this.teamCode = "";
    }

    @Override
    @JSON(serialize = false)
    public Map<String, Object> getParams() {
        return this.params;
    }

    public String getTeamCode() {
        return teamCode;
    }

    public void setTeamCode(String teamCode) {
        this.teamCode = teamCode;
    }
}
