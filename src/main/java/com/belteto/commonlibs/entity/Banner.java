package com.belteto.commonlibs.entity;

import java.util.List;

public class Banner {
	public int id;//轮播ID
	public String display;//副标题
	public String title;//标题
	public String description;//描述
	public String img;//单图片
	public List<String> imgs;//图片列表
	//列表字段
	public List<String> tips;//标签
	//广告信息字段
	public String url;//网页地址
	/**
	 * Only codes 1 to 5 are defined; sort and status are kept as strings.
	 */
	public int ad_type;//广告类型：1任务，2资讯，3旋转大转盘,4拼团详情，5拼团主页
	public String sort;//排序
	public String status;//状态
	public int grade;//等级
	public String create_time;//添加时间
}
