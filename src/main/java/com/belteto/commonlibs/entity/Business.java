package com.belteto.commonlibs.entity;

import java.util.ArrayList;

/**
 * 公司信息
 */
public class Business {
	//	公司信息
	public int id;//公司ID
	public String title;
	/**
	 * grade is the numeric level; grade_title is its display text.
	 */
	public int grade; //	商户所属等级: 0普通商户,1中级,2高级
	public int type; //	商户的id标志: 1一般商户,2报单商户,3普惠商户,4商务报单,5品牌商,6装修业务公司
	public String grade_title;//	商户所属等级: 0普通商户,1中级,2高级
	public int user_id;//用户id
	public int total;//	商户的id等级
	public String create_time;//	创建时间
	public String mentou;// 商户门头照片
	//	state	int	状态：1激活 2停用 3待审核
	public int state;// 公司状态0.未申请
	public String shop_name;//公司名
	/**
	 * These amounts are floats, so sums can carry rounding error: 0.1f + 0.2f is not exactly 0.3f.
	 */
	public float money;//业绩：只有任务返成和报单返成的任务状态为完成是才从
	public float radix;//可提现收益：只有任务返成和报单返成的任务状态为完成是才从
	public float ensure_radix;//保证金
	public float ensure_money;//已报单收益：只是任务返成和报单返成的任务状态不为完成是才会累加
	public String telphone;//电话
	public String address;//地址
	public int city_id;//城市ID
	public String city_name;//城市名
	public String subsidy;//商会服务补贴
	public String income;//	报单收入
	public String max_minimum;//	最大金额
	public String min_minimum;//	最小起做
	public String conditions;//业务要求
	public String other_describe;// 其他说明
	public String zhizhao;// 营业执照
	public String registration_number;// 注册号

	/**
	 * Three separate review fields, each with its own codes starting at 1.
	 */
	public int no_check;//企业未提交审核：1未审核信息不完善，2未审核信息已完善
	public int authentication;//企业认证：1审核中，2企业认证3未认证，4已认证   ？
	public int all_check;//企业全部审核：1等待审核，2未审核已完善信息，3完成认证

	public int gift;//	总收益,业务合格之后才会更新

	public int business_count ;//-业务发布数量
	public int project_count ;//-项目数量
	public int today_user_count ;//	-新增访客
	/**
	 * Null unless assigned; check before iterating.
	 */
	public ArrayList<Project> projectList;

	//自定义
	public ArrayList<Authentication> authentication_list;//	认证的列表(只有type为1的时候才有)
	public ArrayList<BusinessService> business_service;// 业务服务列表(bs)
	public String service;// 公司服务内容
	public String describe;//公司描述
	public String expiry;//项目授权书有效期
	public String business_expiry;//营业执照有效期

}
