package com.belteto.commonlibs.entity;

public class BusinessService {
	public int id;//服务类型ID
	public String title ;//服务标题
	public String content;//服务内容
	/**
	 * A boxed Boolean that starts as false, so it is not null.
	 */
	public Boolean isSign = false;//是否认证
}
