package gira.domain;

/**
 * 业务角色
 */
public class BusinessRole extends GiraObject {
}
