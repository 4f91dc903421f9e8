package gira.domain;

/**
 * 团
 */
public class Team extends GiraObject {
}
