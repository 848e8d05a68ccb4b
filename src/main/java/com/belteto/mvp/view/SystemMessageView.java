/*
 * Extends BaseView with one callback for an ArrayList of Message entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.Message;

import java.util.ArrayList;

public interface SystemMessageView extends BaseView {
    void setMessageRecommend(ArrayList<Message> list);
}
