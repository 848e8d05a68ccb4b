package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the list item's title and type id from the intent extras into the activity's fields. It
 * runs when onCreate calls ARouter inject.
 */
public class AuthenticationItemSubmitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AuthenticationItemSubmitActivity substitute = (AuthenticationItemSubmitActivity)target;
    substitute.authentication_title = substitute.getIntent().getStringExtra("authentication_title");
    substitute.authentication_id = substitute.getIntent().getIntExtra("authentication_id", substitute.authentication_id);
  }
}
