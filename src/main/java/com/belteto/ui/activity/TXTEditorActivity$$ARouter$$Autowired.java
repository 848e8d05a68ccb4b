/*
 * Copies the "eContent" string extra from a TXTEditorActivity's launching intent into its
 * eContentJson field when ARouter injects it.
 */
package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TXTEditorActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TXTEditorActivity substitute = (TXTEditorActivity)target;
    // A missing extra leaves the field null, and TXTEditorActivity then starts a new text block.
    substitute.eContentJson = substitute.getIntent().getStringExtra("eContent");
  }
}
