/*
 * Registers this module's interceptor by putting ActivityInterceptor into the caller's map under
 * integer key 7.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.belteto.ui.interceptor.ActivityInterceptor;

import java.util.Map;

public class ARouter$$Interceptors$$shengbangchuangkemain implements IInterceptorGroup {
  @Override
  public void loadInto(Map<Integer, Class<? extends IInterceptor>> interceptors) {
    // Map.put would replace any class already held under key 7.
    interceptors.put(7, ActivityInterceptor.class);
  }
}
