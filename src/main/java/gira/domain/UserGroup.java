/*
 * Describes a group of users with its organization, region, image and description, and counts its
 * members. The members, organization, region and image getters are hidden from Struts2 JSON
 * output, while getUserNum and getOrgName expose a count and a name in their place.
 */
package gira.domain;

import gira.domain.place.Region;

import java.util.HashSet;
import java.util.Set;

import org.apache.struts2.json.annotations.JSON;

public class UserGroup extends GiraObject {

	private Set<User> members;

	private Organization organization; // 组织机构
	private MediaFile image;

	private Region region; // 所在区域

	private String description;

	public static final int TYPE_USERGROUP=0;
	public static final int TYPE_COMMUNITYGROUP=1;
	public static final int TYPE_TOURINGGROUP=2;

	public UserGroup() {
		// Members start as an empty set; getUserNum still guards against null because setMembers
		// can store null.
		members = new HashSet<User>();
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	@JSON(serialize = false)
	public Set<User> getMembers() {
		return members;
	}

	public Integer getUserNum() {
		return members == null ? 0 : members.size();
	}

	public void setMembers(Set<User> members) {
		this.members = members;
	}

	@JSON(serialize = false)
	public Organization getOrganization() {
		return organization;
	}

	public String getOrgName() {
		return organization == null ? "" : this.organization.getName();
	}

	public void setOrganization(Organization organization) {
		this.organization = organization;
	}

	@JSON(serialize = false)
	public MediaFile getImage() {
		return image;
	}

	public void setImage(MediaFile image) {
		this.image = image;
	}

	@JSON(serialize = false)
	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}

	@JSON(serialize = false)
	public String getGroupMemberNum() {
		try
		{
			// Reads the count from the groupNum prop rather than from members, so it can differ
			// from getUserNum; a null prop gives "" and "0" comes back only when getProp throws.
			String groupNum = this.getProp("groupNum");
			if(groupNum == null)
			{
				groupNum = "";
			}
			return groupNum;
		}
		catch (Exception ex)
		{
			return "0";
		}
	}
}
