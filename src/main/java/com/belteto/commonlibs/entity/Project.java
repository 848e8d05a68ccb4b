/*
 * Carries one project's attributes as public mutable fields and has no methods, so any code
 * holding an instance can read or change any value. An unset int field such as grade,
 * reference_price or material_number defaults to 0, and an unset String field defaults to null.
 * Readers therefore have to treat 0 and null as possibly meaning that no value was given.
 */
package com.belteto.commonlibs.entity;

public class Project {
    public int id;
    public String content;
    public String title;
    public String cover;
    public String date;
    public String link;
    public String characteristic;
    public String grade_title;
    public String business_phone;
    public String business_conditions;
    public String business_subsidy;
    public String describe;
    public String img_src;
    public int guest_id;
    public int order;
    public int agent_type;

    public int daili_flag;

    public int grade;

    public int user_number;

    public String conditions;

    public String daili;

    public int user_id;
    public String business_mentou;
    public String business_describe;
    public String business_name;
    public int business_gift;
    public String promise;

    public int gift;

    public int material_id;

    public String source;

    public int type;

    public int material_flag;
    public int business_id;
    public String material_unit;
    public String income;
    public String experience;
    public String material_title;
    public int reference_price_flag;
    public int material_number;
    public String recommend;
    public int isshow;
    public String minimum;
    public int reference_price;
    public String address;
    public String business_max_minimum;
    
    public String agent;

    public String business_min_minimum;

    public String subsidy;

}
