/*
 * Runs when ARouter inject is given a QuickLoginActivity. It reads the launching intent's "phone"
 * string extra, which is null when missing, into the phone field for onCreate to prefill.
 */
package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the phone extra into the activity's field; LoginActivity's own syringe fills pageFlag.
 */
public class QuickLoginActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    QuickLoginActivity substitute = (QuickLoginActivity)target;
    substitute.phone = substitute.getIntent().getStringExtra("phone");
  }
}
