package com.belteto.commonlibs.entity;

import java.util.List;

/**
 * Child categories arrive as a separate id list and title list.
 */
public class FilterType {
//	id	int	ID
	public int id;
//	desc	string	类型标题
	public String desc;
//	childId	array	子分类ID
	public List<Integer> childId ;
//	childTitle	array	子分类标题
	public List<String>  childTitle ;
}
