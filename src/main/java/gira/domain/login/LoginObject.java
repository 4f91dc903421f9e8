package gira.domain.login;

import gira.domain.GiraObject;

/**
 * 登录名、角色和权限的基类
 */
public class LoginObject extends GiraObject {
}
