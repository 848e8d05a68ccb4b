/*
 * Extends BaseView with a ResponseState result callback and two list callbacks, one for
 * GrubstakeDirect entries and one for GrubstakeType entries.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.GrubstakeDirect;
import com.belteto.commonlibs.entity.GrubstakeType;
import com.belteto.commonlibs.entity.ResponseState;

import java.util.ArrayList;

public interface GrubStakeView extends BaseView {
    void setResult(ResponseState responseState);

    void setApplicationDirect(ArrayList<GrubstakeDirect> list);

    void setApplicationType(ArrayList<GrubstakeType> list);
}
