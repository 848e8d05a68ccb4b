package com.belteto.commonlibs.entity;

/**
 * 企业认证
 */
public class Authentication {
	public int id;//企业认证ID
	public String title;//认证标题
	public String describe;//认证描述
	public String image_src;//认证图片
	/**
	 * Starts at -1, which is outside the 0-3 states, until a status is set.
	 */
	public int state = -1;//认证状态：0未认证,1待审核，2审核通过，3审核未通过
	//自定义
	public Boolean isSign = false;//是否认证


}
