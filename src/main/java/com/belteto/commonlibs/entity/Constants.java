package com.belteto.commonlibs.entity;

/**
 * 表情
 */
public class Constants {

	/* 显示为文本形式 */
	public static int EMOTICON_CLICK_TEXT = 1;
	/* 显示为大图形式 */
	public static int EMOTICON_CLICK_BIGIMAGE = 2;

}
