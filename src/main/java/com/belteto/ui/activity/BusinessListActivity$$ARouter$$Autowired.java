/*
 * Fills BusinessListActivity's businessGradeId and businessGradeTitle from its intent extras when
 * ARouter inject is called on that activity.
 */
package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies intent extras into the activity's fields. It runs when onCreate calls ARouter inject.
 */
public class BusinessListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BusinessListActivity substitute = (BusinessListActivity)target;
    // A missing businessGradeId keeps the field's current value, 0 for a new activity, while a
    // missing title becomes null.
    substitute.businessGradeId = substitute.getIntent().getIntExtra("businessGradeId", substitute.businessGradeId);
    substitute.businessGradeTitle = substitute.getIntent().getStringExtra("businessGradeTitle");
  }
}
