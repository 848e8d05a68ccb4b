/*
 * Fills AgentActivity's agentType and agentContent from its intent extras when the activity calls
 * ARouter's inject.
 */
package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AgentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AgentActivity substitute = (AgentActivity)target;
    // With no "agentType" extra the field keeps its current value, 0 for a new activity, so the
    // screen shows the tip used for any scope other than 1.
    substitute.agentType = substitute.getIntent().getIntExtra("agentType", substitute.agentType);
    // Stays null when the extra is absent, which onCreate checks before prefilling the editor.
    substitute.agentContent = substitute.getIntent().getStringExtra("agentContent");
  }
}
