/*
 * Called through ARouter inject, it copies the projectJson string extra from the launching intent
 * into SignUpActivity. If the intent has no such extra, the field is set to null.
 */
package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SignUpActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SignUpActivity substitute = (SignUpActivity)target;
    substitute.projectJson = substitute.getIntent().getStringExtra("projectJson");
  }
}
