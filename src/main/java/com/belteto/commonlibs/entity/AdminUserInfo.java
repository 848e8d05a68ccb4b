/*
 * Plain data holder for one user record: 28 public fields with a getter and setter for each.
 * Callers may read and write either directly or through the accessors and see the same state.
 * Values are filled either by the no-argument constructor plus field or setter assignment, or in
 * one step by the full constructor. No method checks or converts a value; what is stored is what
 * is returned.
 */
package com.belteto.commonlibs.entity;

/**
 * The logged-in user as the server sends it (Gson field names), kept in greenDAO table ADMIN_USER_INFO.
 */
public class AdminUserInfo {
    /**
     * Boxed, so it stays null until a value is assigned; every other numeric field is a primitive
     * int that defaults to 0.
     */
    public Long id;
    public String account;
    public String real_name;
    public String face;
    /**
     * The int fields (authentication, business_authentication, business_type, business_grade,
     * user_count, check) read 0 when never set, which cannot be told apart from a stored 0.
     */
    public int authentication;
    public String reject;
    public String bank;
    public String card;
    public int business_authentication;
    public int business_type;
    public int business_grade;
    public String business_phone;
    public String business_promise;
    public int user_count;
    public int check;
    public String flag;
    public String format_date;
    /**
     * A String, unlike user_count, so any numeric use needs parsing and may meet null or
     * non-numeric text.
     */
    public String count;
    public String title_tips;
    public String income_tips;
    public String minnum_tips;
    public String other_tips;
    public String daili_tips;
    public String daili_laojiang_tips;
    public String chengnuo_tips;
    public String business_project_tips;
    public String payment_tips;
    public String customer;

    /**
     * Leaves every reference field null and every int field 0.
     */
    public AdminUserInfo() {
    }

    /**
     * Takes all 28 values in field declaration order and assigns each to its same-named field;
     * many neighbouring parameters share a type, so swapped arguments compile without complaint.
     */
    public AdminUserInfo(Long id, String account, String real_name, String face, int authentication, String reject, String bank, String card, int business_authentication, int business_type, int business_grade, String business_phone, String business_promise, int user_count, int check, String flag, String format_date, String count, String title_tips, String income_tips, String minnum_tips, String other_tips, String daili_tips, String daili_laojiang_tips, String chengnuo_tips, String business_project_tips, String payment_tips, String customer) {
        this.id = id;
        this.account = account;
        this.real_name = real_name;
        this.face = face;
        this.authentication = authentication;
        this.reject = reject;
        this.bank = bank;
        this.card = card;
        this.business_authentication = business_authentication;
        this.business_type = business_type;
        this.business_grade = business_grade;
        this.business_phone = business_phone;
        this.business_promise = business_promise;
        this.user_count = user_count;
        this.check = check;
        this.flag = flag;
        this.format_date = format_date;
        this.count = count;
        this.title_tips = title_tips;
        this.income_tips = income_tips;
        this.minnum_tips = minnum_tips;
        this.other_tips = other_tips;
        this.daili_tips = daili_tips;
        this.daili_laojiang_tips = daili_laojiang_tips;
        this.chengnuo_tips = chengnuo_tips;
        this.business_project_tips = business_project_tips;
        this.payment_tips = payment_tips;
        this.customer = customer;
    }

    public Long getId() {
        return id;
    }

    /**
     * Accepts null, which puts the record back to having no id.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getAccount() {
        return account;
    }

    /**
     * No trimming or null check; an empty string and null are kept distinct.
     */
    public void setAccount(String account) {
        this.account = account;
    }

    /**
     * Accessor names keep the field's underscores, so each getter and setter name follows its
     * field exactly.
     */
    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getFace() {
        return face;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public int getAuthentication() {
        return authentication;
    }

    /**
     * No range check: any int is stored as given.
     */
    public void setAuthentication(int authentication) {
        this.authentication = authentication;
    }

    public String getReject() {
        return reject;
    }

    public void setReject(String reject) {
        this.reject = reject;
    }

    /**
     * Plain text as stored; nothing here masks or validates it.
     */
    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public int getBusiness_authentication() {
        return business_authentication;
    }

    public void setBusiness_authentication(int business_authentication) {
        this.business_authentication = business_authentication;
    }

    public int getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public int getBusiness_grade() {
        return business_grade;
    }

    public void setBusiness_grade(int business_grade) {
        this.business_grade = business_grade;
    }

    /**
     * Stored as a String, so formatting such as spaces or a leading plus is kept as given.
     */
    public String getBusiness_phone() {
        return business_phone;
    }

    public void setBusiness_phone(String business_phone) {
        this.business_phone = business_phone;
    }

    public String getBusiness_promise() {
        return business_promise;
    }

    public void setBusiness_promise(String business_promise) {
        this.business_promise = business_promise;
    }

    public int getUser_count() {
        return user_count;
    }

    public void setUser_count(int user_count) {
        this.user_count = user_count;
    }

    public int getCheck() {
        return check;
    }

    public void setCheck(int check) {
        this.check = check;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * A String as given, never parsed into a date here.
     */
    public String getFormat_date() {
        return format_date;
    }

    public void setFormat_date(String format_date) {
        this.format_date = format_date;
    }

    /**
     * Returns the text as stored, possibly null; it is not the int user_count.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    /**
     * The nine *_tips accessor pairs from here on are all Strings handled the same way, each null
     * until set.
     */
    public String getTitle_tips() {
        return title_tips;
    }

    public void setTitle_tips(String title_tips) {
        this.title_tips = title_tips;
    }

    public String getIncome_tips() {
        return income_tips;
    }

    public void setIncome_tips(String income_tips) {
        this.income_tips = income_tips;
    }

    public String getMinnum_tips() {
        return minnum_tips;
    }

    public void setMinnum_tips(String minnum_tips) {
        this.minnum_tips = minnum_tips;
    }

    public String getOther_tips() {
        return other_tips;
    }

    public void setOther_tips(String other_tips) {
        this.other_tips = other_tips;
    }

    public String getDaili_tips() {
        return daili_tips;
    }

    public void setDaili_tips(String daili_tips) {
        this.daili_tips = daili_tips;
    }

    public String getDaili_laojiang_tips() {
        return daili_laojiang_tips;
    }

    public void setDaili_laojiang_tips(String daili_laojiang_tips) {
        this.daili_laojiang_tips = daili_laojiang_tips;
    }

    public String getChengnuo_tips() {
        return chengnuo_tips;
    }

    public void setChengnuo_tips(String chengnuo_tips) {
        this.chengnuo_tips = chengnuo_tips;
    }

    public String getBusiness_project_tips() {
        return business_project_tips;
    }

    public void setBusiness_project_tips(String business_project_tips) {
        this.business_project_tips = business_project_tips;
    }

    public String getPayment_tips() {
        return payment_tips;
    }

    public void setPayment_tips(String payment_tips) {
        this.payment_tips = payment_tips;
    }

    public String getCustomer() {
        return customer;
    }

    /**
     * The last field in both declaration and constructor order; a new field has to be added to the
     * full constructor as well to be set there.
     */
    public void setCustomer(String customer) {
        this.customer = customer;
    }
}
