package com.belteto.commonlibs.entity;

/**
 * 账单信息
 */
public class Bill {
//	id	int	账单ID
	public int id;
	public String title;//任务或报单标题
	/**
	 * money is text, while income below holds the signed number.
	 */
	public String money;//收益
	//	type	int	账单类型：1报单返成、2任务团队返成、3任务群发返成，
// 4推广返成，5奖励，6签到,7转账（暂时不用），8提现成功，9购买会员（保证金补缴）, 10任务威客返成
	public String type;//种类
	//	account	string	账户
	public String account;//账号
	//	date	datetime	日期
	public String date;//原始日期：2015-11-27
	public String format_date;//格式化后日期
	/**
	 * There is no raw end-date field to match this formatted one.
	 */
	public String format_end_date;
	/**
	 * The sign gives the direction: -20.5 is a deduction and 20.5 is an addition.
	 */
	public float income;//收益：负为减，正为增
	public int state;

	//是否隐藏详情：0隐藏，1显示，出款任务报单
	public int isshow;
	//公司订单
	public String material_title;// 商务素材与普惠素材
	public String material_unit;//商务素材与普惠素材单位
//	material_flag	int	商务素材是否补凑人次：1补凑，0不补凑
	public int material_flag;
	public String promise;// 报单合作承诺
	public String count;
	public int material_number;// 商务素材次数
	/**
	 * This one int holds either a raise amount or a ratio, as the comment says.
	 */
	public int project_reference_price;// 项目提价金额；报单比率
	public int project_reference_price_flag;// 是否提价
	public String project_minimum;// 项目最小起做
	public String project_describe;// 项目描述
	public String project_income;// 任务报单收入
	public String project_subsidy;// 任务报单服务补贴
	public String business;
	public String business_title;// 商户名
	public String business_phone;// 商户联系方式
	public String business_conditions;// 商务其他要求
	public int business_gift;// 商户返费($),联系商户索要
	public String business_subsidy;// 商户合作补助
	public String project_title;// 任务报单标题

	//账单信息
//	material_id	int	商务素材ID,普惠素材ID
	public int material_id;
	/**
	 * agent is a string code, unlike the int agent_type below, which has its own 1-4 codes.
	 */
	public String agent;// 合作标识：1商务合作，2普惠合作
	public int agent_type;// 合作客户类型；1威客，2企业，3品牌，4普惠
//	real_name	String	实体账户:姓名与装修报单客户一样
	public String real_name;
	public String cover;//  封面图片
	//	user_number	String	唯一编号：成功提现时
	public String user_number;
	public String close_info;// 打款任务报单结算说明
	public int project_id;// 项目ID

	//客户信息：使用客户信息的字段，没有信息的使用原来的
	public String user_real_name;//真实姓名
}
