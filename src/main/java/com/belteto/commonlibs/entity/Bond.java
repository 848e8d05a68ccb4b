package com.belteto.commonlibs.entity;

public class Bond {
//	id	int	保证金缴纳/提现ID
	public int id;
//	user_id	int	用户id
	public int user_id;
//	money	int	金额：正为缴纳，负为提现
	public int money;
//	recharge_date	datetime	缴纳日期：保证金提现时为空
	public String recharge_date;
	public String recharge_date_format;
//	withdrawals_date	datetime	提现日期：保证金缴纳时为空
	public String withdrawals_date;
	public String withdrawals_date_format;
	/**
	 * After state 4 a new request may be made; state 3 ends the cycle.
	 */
	public int state;//状态：1可提现，2申请提现，3成功提现，4失败(没有成功之前可以申请多次)
}
