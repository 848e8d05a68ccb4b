/*
 * Maps the group name activity to the class that fills that group's routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$shengbangchuangkemain implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // The key must equal the group string stored in each of that class's RouteMeta entries.
    routes.put("activity", ARouter$$Group$$activity.class);
  }
}
