/*
 * Holds the common fields of every entity, each optional in XML and exposed to Gson. Being
 * Serializable lets entity lists travel as intent extras, which is how the journey screens receive
 * them.
 */
package gira.domain;

import com.google.gson.annotations.Expose;

import java.io.IOException;
import java.io.Serializable;
import java.io.StringReader;
import java.util.Properties;

import org.simpleframework.xml.Element;

/**
 * 所有实体的基类：编号、名称、说明、属性、类型和状态。
 */
public class GiraObject implements Serializable {

	/**
	 * Protected, unlike the other fields, so subclasses can read it directly.
	 */
	@Expose
	@Element(required=false)
	protected long id;
	@Expose
	@Element(required=false)
	private String name;
	@Expose
	@Element(required=false)
	private String comments;
	/**
	 * key=value lines, read as java.util.Properties text.
	 */
	@Expose
	@Element(required=false)
	private String props;
	/**
	 * type and status default to 0 when absent from the XML.
	 */
	@Expose
	@Element(required=false)
	private int type;
	@Expose
	@Element(required=false)
	private int status;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String comments) {
		this.comments = comments;
	}

	public String getProps() {
		return props;
	}

	public void setProps(String props) {
		this.props = props;
	}

	/**
	 * The value of one key in props, or null when props is null or lacks the key.
	 */
	public String getProp(String key) {
		// Props are parsed afresh on each call: for props a=1 and b=2 on separate lines, getProp
		// with b returns 2.
		if (props == null)
			return null;
		Properties properties = new Properties();
		try {
			properties.load(new StringReader(props));
		} catch (IOException e) {
			// A read failure is treated as an absent key.
			return null;
		}
		return properties.getProperty(key);
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
