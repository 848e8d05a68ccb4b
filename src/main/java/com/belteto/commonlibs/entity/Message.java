package com.belteto.commonlibs.entity;

/**
 * 消息
 */
public class Message {
//	id	int	用户ID
	public int id;
//	title	string	标题
	public String title;
//	describe	string	标题描述
	public String describe;
//	date	datetime	发送日期：2015-11-27
	public String date;//原始日期：2015-11-27
	/**
	 * link, recommend and type mirror Help, which has the same field set.
	 */
	public String link;
	public int recommend;
	public String format_date;//格式化后日期
	public int type;
	//	state	int	状态：1帮助，2说明，3可提成，4无
	public int state;
//	content	string	文章内容
	public String content;
//	cover	string	封面图片
	public String cover;
}
