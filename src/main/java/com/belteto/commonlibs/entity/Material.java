package com.belteto.commonlibs.entity;

/**
 * 素材
 */
public class Material {
	public int id;//素材ID
	public String title ;//素材标题
	public String date;//提交日期
	public String format_date;//提交日期
	public int user_id;//用户id
	//素材数量
	public int surplus;// 剩余次数
	public String unit;// 单位
	/**
	 * count is text, while surplus and material_number are ints.
	 */
	public String count;// 总次数
	public int material_number;//已生产次数
}
