package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the bill row's extras (billId, type) into the activity's fields when onCreate calls
 * ARouter inject. A missing extra keeps the field's current value.
 */
public class BillInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BillInfoActivity substitute = (BillInfoActivity)target;
    substitute.billId = substitute.getIntent().getIntExtra("billId", substitute.billId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
