package com.belteto.commonlibs.entity;

/**
 * 客户信息
 */
public class Guest {
	//	user_id	int	用户ID
	public int user_id;
//	user_number	String	唯一编号
	public String user_number;
//	id	int	订单ID
	public int id;
	public String title;
	public String type;//种类
	//	account	string	交易账号
	public String account;// 账户
//	agent	String	所属代理名称
	public String agent;// 所属代理名称
//	promise	String	承诺
	public String promise;// 承诺
	/**
	 * The order total is text; parse it before doing arithmetic.
	 */
	public String total;// 报单总额
	public String actual_income;
	/**
	 * state is a string here, not an int as in Bill; state_name is its display label.
	 */
	public String state;// 客户状态
	public String state_name;// 客户状态名
//	remarks	String	备注
	public String remarks;// 备注
//	name	string	姓名
	public String name;// 姓名
//	phone	String	电话
	public String phone;// 电话
//	wechart	String	微信号
	public String wechart;// 微信号
//	email	String	邮箱
	public String email;// 邮箱
//	describe	String	需求描述
	public String describe;// 需求描述
//	detail	String	查看详情
	public String detail;// 查看详情

	public int daili;//	到访是否在代理注册：1是，0否
//	cooperate	string	申请合作项目
	public String cooperate;// 申请合作项目

	//报单预约字段：无时显示为空
//	accept_date	datetime	接单时间
	public String accept_date;// 接单时间
	public String format_accept_date;// 接单时间
//	date	datetime	约见时间：只有接单之后才有值
	public String date;// 约见时间
	/**
	 * Formatted copy of date, which only has a value after the order is accepted.
	 */
	public String format_date;// 约见时间
//	close_date	datetime	完成时间：只有成功完成时才有值
	public String close_date;// 完成时间
	/**
	 * Formatted copy of close_date, which is set only on successful completion.
	 */
	public String format_close_date;// 完成时间
//	close_info	string	反馈信息：只有完成时才显示
	public String close_info;// 反馈信息
//	detail_date	datetime	到访预约时间
	public String detail_date;// 到访预约时间
	public String format_detail_date;// 到访预约时间

	//公司订单
	public String material_title;// 商务素材与普惠素材
//	material_number	int	商务素材
	public int material_number;
	public String material_unit;//商务素材与普惠素材单位
//	material_flag	int	商务素材是否补凑人次：1补凑，0不补凑
	public int material_flag;
	/**
	 * Signed amount: -15.0 is deducted and 15.0 is added.
	 */
	public float income;//收益：负为减，正为增
//	project_reference_price	int	项目提价金额；报单比率
	public int project_reference_price;
//	project_reference_price_flag	int	是否提价
	public int project_reference_price_flag;
//	project_minimum	int	项目最小起做
	public String project_minimum;
//	project_describe	string	项目描述
	public String project_describe;
//	project_income	string	任务报单收入
	public String project_income;
//	project_subsidy	string	任务报单服务补贴
	public String project_subsidy;
//	project_cover	string	项目封面图片
	public String project_cover;
//	project_title	string	任务报单标题
	public String project_title;
//	project_gift	string	项目返费(%),联系客服索要
	public int project_gift;
	public String business;
//	business_conditions	string	商务其他要求
	public String business_conditions;
//	business_gift	string	商户返费($),联系商户索要
	public int business_gift;
//	business_subsidy	string	商户合作补助
	public String business_subsidy;
//	business_title	string	商户名
	public String business_title;
// 	business_phone	string	商户联系方式
	public String business_phone;
	/**
	 * Uses the same 1/2 codes as agent in Bill, but stored as an int here.
	 */
	public int agent_type;// 合作标识：1商务合作，2普惠合作
//	comment_id	int	评论ID：0未评论，非0已评论
	public int comment_id;
	public int admin_id;//评论管理员ID
	public String real_name;// 实体账户:姓名与装修报单客户一样
	public int material_id;// 商务素材ID,普惠素材ID
	public int project_id;// 项目ID
	/**
	 * 0 hides the detail view and 1 shows it, as isshow does in Bill.
	 */
	public int isshow;// 隐藏详情：0隐藏，1显示


}
