/*
 * Extends BaseView with one callback that receives a single Bill record.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Bill;

public interface BillInfoView extends BaseView {
    void setData(Bill bill);
}
