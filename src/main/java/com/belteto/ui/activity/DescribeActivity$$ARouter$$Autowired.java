/*
 * Copies the "desc" string extra of the launching intent into DescribeActivity.desc when ARouter
 * inject runs on that activity.
 */
package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class DescribeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    DescribeActivity substitute = (DescribeActivity)target;
    // Without that extra, desc is set to null.
    substitute.desc = substitute.getIntent().getStringExtra("desc");
  }
}
