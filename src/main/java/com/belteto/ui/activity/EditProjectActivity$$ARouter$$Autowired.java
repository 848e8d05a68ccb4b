/*
 * Copies the "businessProjectId" int extra into EditProjectActivity when ARouter inject runs on
 * it.
 */
package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EditProjectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EditProjectActivity substitute = (EditProjectActivity)target;
    // The field's current value serves as the default, so without the extra the field keeps what
    // it already held, such as its initializer.
    substitute.businessProjectId = substitute.getIntent().getIntExtra("businessProjectId", substitute.businessProjectId);
  }
}
