/*
 * Plain data holder for one tree node: nine public fields, each with a getter and setter. They are
 * filled either field by field after the empty constructor or all at once by the full one. Nodes
 * link upward through parentid; the class itself holds no children and never resolves the link.
 */
package com.belteto.commonlibs.entity;

/**
 * A node of the category tree the server sends (businessGrade), kept in greenDAO table BUSINESS_GRADE.
 */
public class BusinessGrade {
    /**
     * Boxed Long, while parentid is an int, so matching a child to its parent needs a conversion
     * between the two types.
     */
    public Long id;
    public String title;
    public int parentid;
    public String create_date;
    /**
     * floor, order, recommend and isShow are ints that read 0 when never set.
     */
    public int floor;
    public int order;
    public String cover;
    public int recommend;
    public int isShow;

    public BusinessGrade() {
    }

    /**
     * Arguments follow field declaration order; title and create_date are both Strings, so
     * swapping them compiles.
     */
    public BusinessGrade(Long id, String title, int parentid, String create_date, int floor, int order, String cover, int recommend, int isShow) {
        this.id = id;
        this.title = title;
        this.parentid = parentid;
        this.create_date = create_date;
        this.floor = floor;
        this.order = order;
        this.cover = cover;
        this.recommend = recommend;
        this.isShow = isShow;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getParentid() {
        return parentid;
    }

    public void setParentid(int parentid) {
        this.parentid = parentid;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public int getFloor() {
        return floor;
    }

    public void setFloor(int floor) {
        this.floor = floor;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getRecommend() {
        return recommend;
    }

    public void setRecommend(int recommend) {
        this.recommend = recommend;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }
}
