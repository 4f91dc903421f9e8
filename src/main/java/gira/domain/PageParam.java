/*
 * Only declares the contract; subclasses fill the protected hql and params fields, which nothing
 * here sets.
 */
package gira.domain;

import java.util.Map;

/**
 * 过滤条件的基类：begin 由条件构造 HQL 条件与命名参数，end 清除。
 */
public abstract class PageParam {

	protected String hql;
	protected Map<String, Object> params;

	public abstract String getHQLCondition();

	public abstract Object getObject();

	public abstract void begin();

	public abstract void end();

	public abstract Map<String, Object> getParams();
}
