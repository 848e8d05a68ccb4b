package com.belteto.commonlibs.entity;

/**
 * 定投类型
 */
public class GrubstakeType {
	//id	int	定投类型ID
	public int id;
	//	定投类型名称
	public String title;
}
