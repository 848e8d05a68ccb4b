/*
 * Reads business grades from the local greenDAO database rather than the network. The rows come
 * back in descending Order for the given parent id, and the list is passed to the view along with
 * two caller values it does not use.
 */
package com.belteto.mvp.presenter;

import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.greendao.gen.BusinessGradeDao;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.GradeModel;
import com.belteto.mvp.view.GradeView;
import com.belteto.ui.activity.GradeActivity;

import java.util.List;

import javax.inject.Inject;

public class GradePresenter extends BasePresenter<GradeView, GradeModel> {
    @Inject
    GradePresenter(RemoteAPI remoteAPI, GradeActivity _mGradeActivity) {
        super(remoteAPI);
        attachView(_mGradeActivity);
    }

    public void getGradeList(int id, final int flag, final int position) {
        BusinessGradeDao businessGradeDao = GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao();
        // The query runs synchronously on the calling thread. An id with no children produces an
        // empty list, not null.
        List<BusinessGrade> mBusinessGradeList = businessGradeDao.queryBuilder()
                .where(BusinessGradeDao.Properties.Parentid.eq(id))
                .orderDesc(BusinessGradeDao.Properties.Order).list();

        getView().setData(mBusinessGradeList, flag, position);
    }

    @Override
    public GradeModel setUpModel() {
        return new GradeModel(getRemoteAPI());
    }
}
