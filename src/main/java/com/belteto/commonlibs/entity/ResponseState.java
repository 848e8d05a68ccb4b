/*
 * Collects the status, counts and tip texts that one response may carry, all as public fields.
 */
package com.belteto.commonlibs.entity;

/**
 * @描述：返回的状态信息
 */
public class ResponseState {

    public String state;
    public String error;
    public String src;
    public int project_count;
    public int user_count;
    public String type;
    public int count;
    public float money_count;
    public  String money;
    public String incomeTips;
    public String guestTips;
    public int wait_count;
    public String projectTips;
    public String choseTips;

    /**
     * This is a boxed Boolean, so it can be null as well as true or false; unboxing a null flag
     * throws NullPointerException.
     */
    public Boolean flag;

    public String authentication;

    public String im_password;

    public String im_username;

    public String time;

    /**
     * 商务服务
     */

    public String business_service_count;


    /**
     * 各类型统计
     */

    public String trainTypeCount;


}
