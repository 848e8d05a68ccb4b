/*
 * Copies the extras of the Intent that started a BusinessLicenseActivity into its annotated
 * fields. The two strings are read directly. The two ints fall back to the field's current value
 * when the extra is absent. The grade field is read from the extra key business_grade, not from a
 * key matching its own name.
 */
package com.belteto.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusinessLicenseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BusinessLicenseActivity, or this cast throws ClassCastException.
    BusinessLicenseActivity substitute = (BusinessLicenseActivity)target;
    // getStringExtra returns null when the extra is missing, so this field can end up null rather
    // than empty.
    substitute.business_license_server_src = substitute.getIntent().getStringExtra("business_license_server_src");
    // Passing the field itself as the default keeps its current value (0 on a fresh instance) when
    // the caller sent no grade.
    substitute.grade = substitute.getIntent().getIntExtra("business_grade", substitute.grade);
    substitute.business_grade_title = substitute.getIntent().getStringExtra("business_grade_title");
    substitute.authentication = substitute.getIntent().getIntExtra("authentication", substitute.authentication);
  }
}
