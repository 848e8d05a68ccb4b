/*
 * Reads AssessInfoActivity's guest_id and commentId from the "guest_id" and "commentId" int extras
 * when the activity calls ARouter's inject.
 */
package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AssessInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AssessInfoActivity substitute = (AssessInfoActivity)target;
    // A missing extra keeps the field's current value, 0 for a new activity, and that value is
    // sent unchanged to the lookup.
    substitute.guest_id = substitute.getIntent().getIntExtra("guest_id", substitute.guest_id);
    substitute.commentId = substitute.getIntent().getIntExtra("commentId", substitute.commentId);
  }
}
