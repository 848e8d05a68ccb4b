package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyUserInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  /**
   * Fills the activity field from the intent extra; the guest stays a raw JSON string until
   * onCreate parses it.
   */
  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MyUserInfoActivity substitute = (MyUserInfoActivity)target;
    substitute.guestUserInfo = substitute.getIntent().getStringExtra("guestUserInfo");
  }
}
