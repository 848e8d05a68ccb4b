package com.belteto.commonlibs.entity;

/**
 * 账单结算
 */
public class BillList {
	//账单信息
//	id	int	可提现ID
	public int id;
	public String title;//	标题
//	money	String	账单金额
	public String money;
	/**
	 * Kept as text, like money; parse it before doing arithmetic.
	 */
	public String profit_other_money;//	分拥收益
	public String date;//	更新日期
	//公司订单
	public String business_conditions;// 商务其他要求
	public int business_gift;// 商户返费($),联系商户索要
	public String business_subsidy;// 商户合作补助
}
