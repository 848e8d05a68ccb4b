/*
 * Holds one project sign-up, with fields from its project, material and business copied alongside
 * it. All of them are public fields, and the class has no logic.
 */
package com.belteto.commonlibs.entity;

/**
 * 项目报名
 */
public class SignUp {
    public int id;
    public int isshow;
    public String title;
    public String cover;
    public String account;
    /**
     * income is a float while project_income is a String, so the two can't be compared without
     * parsing the string first.
     */
    public float income;
    public String remarks;
    public String project_income;
    public String create_date;
    public int state;
    public String real_name;
    public int project_id;
    public String close_info;
    public int agent_type;
    public String agent;
    public int project_reference_price;
    public int project_reference_price_flag;
    public String project_describe;
    public int material_id;
    public String material_title;
    public String business_conditions;
    public String promise;
    public String material_unit;
    public String business;
    public String project_subsidy;
    public String business_subsidy;
    public int material_flag;
    public String project_minimum;
    public int material_number;
    public int business_gift;
    public String business_phone;
    /**
     * user_number is a String here but an int in Project, so copying a value between the two
     * classes needs a conversion.
     */
    public String user_number;
    public int user_id;
    public String project_title;
    public String business_title;

}
