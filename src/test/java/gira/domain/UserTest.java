/*
 * Unit tests for User and UserGroup. They cover: initialize filling defaults; the birthday Date
 * and its millisecond field staying in step; helpers that read login roles, key=value props and
 * the organization; id-based equality; business-role lookup; and member counts.
 */
package gira.domain;

import static org.junit.Assert.*;

import gira.domain.login.Login;
import gira.domain.login.LoginRole;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class UserTest {

	@Test
	public void initializeFillsOnlyNullFields() {
		User user = new User();
		user.setName("张三");
		// initialize is called on a fresh User but fills and returns its argument, so the name
		// already set must be kept while the null fields get defaults.
		User result = new User().initialize(user);
		assertSame(user, result);
		assertEquals("张三", user.getName());
		assertEquals("未指定城市", user.getAddress().getCity());
		assertEquals("未指定街道", user.getAddress().getStreet());
		assertEquals("未指定邮编", user.getAddress().getZipCode());
		assertEquals(user.getBirthday().getTime(), user.getBirthdayTimeMillis());
		assertEquals("", user.getEmail());
		assertEquals("", user.getProps());
		assertTrue(user.getSex());
	}

	@Test
	public void birthdayMillisStayInStep() {
		User user = new User();
		user.setBirthdayTimeMillis(86400000L);
		assertEquals(86400000L, user.getBirthday().getTime());
		// -1 does not move the birthday, and a null birthday reads back as -1, so -1 is the "no
		// birthday" value on the millisecond side.
		user.setBirthdayTimeMillis(-1);
		assertEquals(86400000L, user.getBirthday().getTime());
		user.setBirthday(null);
		assertEquals(-1, user.getBirthdayTimeMillis());
	}

	@Test
	public void helpersReadLoginPropsAndOrganization() {
		User user = new User();
		LoginRole role = new LoginRole();
		role.setName("导游");
		Login login = new Login();
		login.setRoles(Collections.singleton(role));
		user.setLogin(login);
		// Props are newline-separated key=value pairs. imageId is parsed to an int (42), while
		// fanNum is returned as the raw string "7".
		user.setProps("imageId=42\nfanNum=7");
		// Each role name is followed by a comma, so a single role gives "导游,".
		assertEquals("导游,", user.getRoleName());
		assertEquals(42, user.getImageId());
		assertEquals("7", user.getFanNum());
		assertEquals("", user.getFollowNum());
		assertEquals("", user.getOrgName());
		Organization org = new Organization();
		org.setName("武汉旅行社");
		user.setOrganization(org);
		assertEquals("武汉旅行社", user.getOrgName());

		user.setProps("fanNum=7");
		assertEquals(0, user.getImageId());
		user.setPassword("s3cret");
		// toString must not include the password.
		assertFalse(user.toString().contains("s3cret"));
	}

	@Test
	public void equalityAndBusinessRoles() {
		User a = new User();
		a.setId(5);
		User b = new User();
		b.setId(5);
		assertEquals(a, b);
		assertEquals(a.hashCode(), b.hashCode());
		b.setId(6);
		assertNotEquals(a, b);

		BusinessRole role = new BusinessRole();
		role.setId(2);
		a.setBusinessRoles(Collections.singleton(role));
		// isBusinessRole matches on the role id, so role 2 is found and 3 is not.
		assertTrue(a.isBusinessRole(2));
		assertFalse(a.isBusinessRole(3));
	}

	@Test
	public void userGroupCountsAndOrganization() {
		UserGroup group = new CommunityGroup();
		Set<User> members = new HashSet<User>();
		User a = new User();
		a.setId(1);
		User b = new User();
		b.setId(2);
		members.add(a);
		members.add(b);
		group.setMembers(members);
		group.setProps("groupNum=30");
		// userNum counts the member set (2 here), while groupMemberNum comes from the groupNum
		// prop as the string "30".
		assertEquals(Integer.valueOf(2), group.getUserNum());
		assertEquals("30", group.getGroupMemberNum());
		assertEquals("", group.getOrgName());
		group.setMembers(null);
		// A null member set counts as 0 instead of throwing.
		assertEquals(Integer.valueOf(0), group.getUserNum());
	}
}
