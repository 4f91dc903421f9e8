/*
 * Holds one user's profile: contact fields, address, birthday, sex, organization, region, login
 * and avatar. Fields marked @Expose and @Element go into Gson and Simple XML output, while getters
 * marked @JSON(serialize=false) are left out of Struts2 JSON output. The birthday is kept twice,
 * as a Date and as epoch milliseconds, and the two setters keep them in step. Equality and hash
 * code depend only on the inherited id, and initialize fills the null fields of a given user with
 * defaults.
 */
package gira.domain;

import com.google.gson.annotations.Expose;

import gira.domain.login.Login;
import gira.domain.login.LoginRole;
import gira.domain.place.Region;
import gira.domain.pojo.Address;

import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import org.apache.struts2.json.annotations.JSON;
import org.simpleframework.xml.Element;

/**
 * 记录系统普通用户信息，包括地址信息，地址包含POJO保存，电话号码、电子邮件，昵称等信息
 * 该类的对象保存用户信息。
 *
 */

public class User extends GiraObject {

	public final static int TYPE_USER = 0;
	public  final static int TYPE_TOURIST=1;
	public  final static int TYPE_TOURGUIDE=2;
	private Date birthday;
	private Set<CommunityGroup> groups;
	private Set<BusinessRole> businessRoles;

	@Expose
	@Element(required=false)
	private Address address;
	@Expose
	@Element(required=false)
	private String email;
	@Expose
	@Element(required=false)
	private String nickname;
	@Expose
	@Element(required=false)
	private String mobile;
	@Expose
	@Element(required=false)
	private String telephone;
	@Expose
	@Element(required=false)
	private Boolean sex;
	
	private String password;

	private Set<CommunityGroup> membergroups = new HashSet<CommunityGroup>();

	@Expose
	@Element(required=false)
	private Organization organization;

	private Region region;

	private Login login;
	private  MediaFile image;
	@Expose
	private long birthdayTimeMillis =-1;

	public User() {
		groups = new HashSet<CommunityGroup>();
	}

	/**
	 * 获取用户关联的媒体文件
	 * 1. 头像
	 *
	 * @return MediaFile 头像多媒体文件
	 */
	@JSON(serialize = false)
	public MediaFile getImage() {
		return image;
	}
	/**
	 * 获取用户头像图片对象ID
	 * **/
	@JSON(serialize=false)
	public long getImageId() {
		// Falls back to 0 when the imageId prop cannot be parsed as a long, for example when it is
		// null, since parseLong then throws and the catch swallows it.
		long imageId=0;
		try
		{
			if(this.getProp("imageId")!="")
				imageId=Long.parseLong(this.getProp("imageId"));
		}
		catch(Exception ex) {

		}
		return imageId;
	}
	public void setImage(MediaFile image) {
		this.image = image;
	}

	public Address getAddress() {
		return address;
	}

	public void setAddress(Address address) {
		this.address = address;
	}

	@JSON(serialize = false)
	public Organization getOrganization() {
		return organization;
	}

	public String getOrgName()
	{
		// Gives an empty string rather than null when no organization is linked, so callers can
		// print it directly.
		return organization==null?"":this.getOrganization().getName();
	}

	public void setOrganization(Organization organization) {
		this.organization = organization;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public Date getBirthday() {
		return birthday;
	}

	public void setBirthday(Date birthday) {
		this.birthday = birthday;
		// Keeps birthdayTimeMillis in step with the Date: a Date at 86400000 ms stores 86400000,
		// and null stores -1.
		if (birthday != null) {
			this.birthdayTimeMillis = this.birthday.getTime();
		} else {
			this.birthdayTimeMillis = -1;
		}
	}
	@JSON(serialize = false)
	@Element(required=false)
	public long getBirthdayTimeMillis() {
		return birthdayTimeMillis;
	}

	@Element(required=false)
	public void setBirthdayTimeMillis(long timeMillis) {
		// A value of -1 is ignored, so the current birthday is kept rather than cleared; any other
		// value goes through setBirthday, which writes the same millis back.
		if (timeMillis != -1) {
			this.birthdayTimeMillis = timeMillis;
			this.setBirthday(new Date(birthdayTimeMillis));
		}
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getRoleName() {
		// Joins role names with a trailing comma in set iteration order, so roles A and B give
		// "A,B,"; with no login or null roles the result is an empty string.
		String roleNames="";
		if(login!=null) {
		   Set<LoginRole> roles=this.login.getRoles();
		   if(roles==null)return roleNames;
		   for(LoginRole role:roles)
			roleNames+=role.getName()+",";
		}
		return roleNames;
	}

	@JSON(serialize = false)
	public Login getLogin() {
		return login;
	}

	public void setLogin(Login login) {
		this.login = login;
	}
	
	@JSON(serialize=false)
	public String getFanNum(){
		try
		{
			// A null prop gives an empty string, not "0"; "0" comes back only when getProp throws.
			String fansNum = this.getProp("fanNum");
			if(fansNum == null)
			{
				fansNum = "";
			}
			return fansNum;
		}
		catch(Exception ex)
		{
			return "0";
		}
	}
	
	@JSON(serialize=false)
	public String getFollowNum(){
		try
		{
			// Same rule as getFanNum, applied to the followNum prop.
			String followNum = this.getProp("followNum");
			if(followNum == null)
			{
				followNum = "";
			}
			return followNum;
		}
		catch(Exception ex)
		{
			return "0";
		}
	}
	
	@Override
	public String toString() {
		return "User [address=" + address + ",  email=" + email
				+ ", nickname=" + nickname + ", mobile=" + mobile
				+ ", telephone=" + telephone + ", birthday=" + birthday
				+ ", login=" + login + ", id=" + id
				+ "]";
	}

	@JSON(serialize = false)
	public Set<CommunityGroup> getMembergroups() {
		return membergroups;
	}

	public void setMembergroups(Set<CommunityGroup> membergroups) {
		this.membergroups = membergroups;
	}

	@Override
	public boolean equals(Object obj) {
		boolean result = false;
		// Users are equal when their ids match, whatever their other fields hold; hashCode hashes
		// the same id, so equal users land in the same HashSet bucket.
		if (obj != null && obj instanceof User) {
			User user = (User) obj;
			if (user.id == this.id) {
				result = true;
			}
		}
		return result;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 17;
		// Folds the 64-bit id into an int by XOR of its high and low halves, then mixes it with
		// the 17 and 31 seed.
		result = prime * result + (int) (id ^ (id >>> 32));
		return result;
	}

	@JSON(serialize = false)
	public Region getRegion() {
		return region;
	}

	public void setRegion(Region region) {
		this.region = region;
	}


	@JSON(serialize = false)
	public Boolean getSex() {
		return sex;
	}

	public void setSex(Boolean sex) {
		this.sex = sex;
	}

	@JSON(serialize = false)
	public Set<CommunityGroup> getGroups() {
		return groups;
	}

	public void setGroups(Set<CommunityGroup> groups) {
		this.groups = groups;
	}

	public String getUserType()
	{
		// Returns the runtime class name, so a subclass instance reports its own fully qualified
		// name.
		return this.getClass().getName();
	}

	/**
	 * 初始化用户对象属性，为空的属性填入默认值，如城市区域信息。
	 * @param user User 需要初始化的用户对象。
	 * @return 初始化后的用户对象。
	 *
	 */
	public User initialize(User user)
	{
		// Acts on the argument, not on this object; each null field gets a default and non-null
		// fields are left as they are, so a second call changes nothing more.
		if(user.getAddress()==null){
			// A missing address is replaced by a new one whose city, street and zip code hold
			// fixed placeholder texts.
			Address address=new Address();
			address.setCity("未指定城市");
			address.setStreet("未指定街道");
			address.setZipCode("未指定邮编");
			user.setAddress(address);
		}
		if(user.getBirthday()==null){
			// A missing birthday becomes the current time, and setBirthday also fills
			// birthdayTimeMillis.
			user.setBirthday(new Date());
		}
		if(user.getTelephone()==null){
			user.setTelephone("");
		}
		if(user.getEmail()==null){
			user.setEmail("");
		}
		if(user.getMobile()==null){
			user.setMobile("");
		}
		if(user.getNickname()==null){
			user.setNickname("");
		}
		if(user.getSex()==null){
			// A missing sex defaults to true.
			user.setSex(true);
		}
		if(user.getComments()==null){
			user.setComments("");
		}
		if(user.getName()==null){
			user.setName("");
		}
		if(user.getPassword()==null){
			user.setPassword("");
		}
		if(user.getProps()==null){
			user.setProps("");
		}
		return user;
	}

	public Set<BusinessRole> getBusinessRoles() {
		return businessRoles;
	}

	public boolean isBusinessRole(int id)
	{
		// Linear scan over the roles by id; businessRoles must have been set first, because the
		// field starts null.
		for(BusinessRole role: this.getBusinessRoles())
		{
			if(role.getId()==id)
				return true;
		}
		return false;
	}

	public void setBusinessRoles(Set<BusinessRole> businessRoles) {
		this.businessRoles = businessRoles;
	}

}
