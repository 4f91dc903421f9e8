package gira.domain;

/**
 * 媒体文件
 */
public class MediaFile extends GiraObject {
}
