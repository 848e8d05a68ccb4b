/*
 * Injects a ContentImageActivity's fields from its launching intent: the JSON content list, the
 * open mode flag and the open count, after fetching ARouter's SerializationService.
 */
package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ContentImageActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ContentImageActivity substitute = (ContentImageActivity)target;
    substitute.eContentsJson = substitute.getIntent().getStringExtra("eContents");
    substitute.openFlag = substitute.getIntent().getStringExtra("openFlag");
    // If the extra is absent, openCount keeps its current value.
    substitute.openCount = substitute.getIntent().getIntExtra("contentOpenCount", substitute.openCount);
  }
}
