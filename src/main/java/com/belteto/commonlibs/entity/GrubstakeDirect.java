package com.belteto.commonlibs.entity;

/**
 * A direction option: an id and its display title.
 */
public class GrubstakeDirect {
	//id	int	定投方向ID
	public int id;
	//	定投方向名称
	public String title;
}
