/*
 * Callbacks through which a presenter hands its view a list of TrainType entries and a
 * ResponseState result.
 */
package com.belteto.mvp.view;

import com.belteto.commonlibs.entity.ResponseState;
import com.belteto.commonlibs.entity.TrainType;

import java.util.ArrayList;

public interface TrainView extends BaseView {
    void setTrainTypeArrayList(ArrayList<TrainType> mTrainType);

    void setResult(ResponseState booleanResponseState);
}
