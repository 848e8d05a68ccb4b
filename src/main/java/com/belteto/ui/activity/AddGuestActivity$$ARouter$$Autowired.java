package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddGuestActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Fills the activity fields from intent extras; both stay raw JSON strings until onCreate parses
   * them.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddGuestActivity substitute = (AddGuestActivity)target;
    substitute.businessInfo = substitute.getIntent().getStringExtra("Business_info");
    substitute.projectJson = substitute.getIntent().getStringExtra("projectJson");
  }
}
