package gira.domain;

/**
 * 社区群组
 */
public class CommunityGroup extends UserGroup {
}
