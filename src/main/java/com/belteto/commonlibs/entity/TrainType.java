/*
 * Plain holder of one training type's numeric id and title.
 */
package com.belteto.commonlibs.entity;

/**
 * 描述:培训类型
 **/
public class TrainType {


    public int id;

    public String title;

}
