/*
 * Holds one withdrawal record; the amount is kept as a String, not as a number.
 */
package com.belteto.commonlibs.entity;

/**
 * 描述:提现信息
 **/
public class Withdrawals {


    public int id;

    public int user;

    public String money;

    public int state;

    public String remark;


    public String date;


    public String end_date;


    public String format_date;

}
