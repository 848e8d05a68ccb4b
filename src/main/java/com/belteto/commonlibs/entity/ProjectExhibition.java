/*
 * Plain holder that links one exhibition text to a project through project_id.
 */
package com.belteto.commonlibs.entity;

/**
 * 描述:项目商家展示
 **/
public class ProjectExhibition {


    public int id;

    public String exhibition;

    public int project_id;

}
