/*
 * Plain holder for an approval type; all four fields, id included, are Strings.
 */
package com.belteto.commonlibs.entity;

/**
 * <p>描述：审批类型</p>
 **/
public class ProjectApplicationType {

    public String id;

    public String title;

    public String describe;

    public String parent;

}
