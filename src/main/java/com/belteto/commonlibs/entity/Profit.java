/*
 * Holds one profit-sharing record as public fields with no behaviour. The amount appears both as
 * the int money and as the two String jzw_ fields.
 */
package com.belteto.commonlibs.entity;

public class Profit {


    public int id;

    public int user;
    /**
     * 项目id
     */
    public int product;

    public int date;
    /**
     * 项目名称
     */
    public String project_title;

    /**
     * 分润时间
     */
    public String profit_date_format;

    public String jzw_profit_money;

    public String jzw_profit_other_money;

    /**
     * 分润金额
     */
    public int money;


}
