package com.belteto.commonlibs.entity;

/**
 * Same field set as Message; both use state codes 1-4.
 */
public class Help {
	//id	int	用户ID
	public int id;
	//	describe	string	标题描述
	public String describe;
	//	link	string	文章链接
	public String link;
	//	state	int	状态：1帮助，2说明，3可提成，4无
	public int state;
	//	content	string	文章内容
	public String content;
	//	cover	string	封面图片
	public String cover;
	//	date	datetime	发送日期：2015-11-27
	public String date;//原始日期：2015-11-27
	public String format_date;//格式化后日期
	public int type;

	//消息字段
//	title	String	标题
	public String title;
	public int recommend;
}
