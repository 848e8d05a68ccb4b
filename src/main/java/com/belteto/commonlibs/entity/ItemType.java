/*
 * String tags naming three content kinds: text, image and video.
 */
package com.belteto.commonlibs.entity;

public class ItemType {
	public final static String TXT = "txt";
	public final static String IMG = "img";
	public final static String VIDEO = "video";
}
