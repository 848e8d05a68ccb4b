/*
 * Groups a list of BillList items under one group name.
 */
package com.belteto.commonlibs.entity;

import java.util.List;

public class TaskModel {
    public List<BillList> item;
    public String groupName;
}
