/*
 * Reads business grades from the local GreenDAO database rather than the network and hands them to
 * the fragment that serves as the view.
 */
package com.belteto.mvp.presenter;

import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.BusinessGrade;
import com.belteto.commonlibs.greendao.gen.BusinessGradeDao;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.ClassifyModel;
import com.belteto.mvp.view.ClassifyView;
import com.belteto.ui.fragment.ClassifyFragment;

import java.util.List;

import javax.inject.Inject;

public class ClassifyPresenter extends BasePresenter<ClassifyView,ClassifyModel>{


    @Inject
    ClassifyPresenter(RemoteAPI remoteAPI, ClassifyFragment _mClassifyFragment){
        super(remoteAPI);
        attachView(_mClassifyFragment);
    }

    /**
     * Selects the rows whose Parentid equals parentId, highest Order first; children with Order 1,
     * 3, 2 come back as 3, 2, 1. tag and position are passed through unchanged so the view can
     * match the list to its request. With no match, the view receives an empty list.
     */
    public void getGradeList(int parentId,int tag,int position){
        List<BusinessGrade> mBusinessGradeList;
        BusinessGradeDao dao = GlobalApplication.getGreenDaoManager().getSession().getBusinessGradeDao();
        mBusinessGradeList = dao.queryBuilder().where(BusinessGradeDao.Properties.Parentid.eq(parentId)).orderDesc(BusinessGradeDao.Properties.Order).list();
        getView().setData(mBusinessGradeList,tag,position);
    }

    @Override
    public ClassifyModel setUpModel() {
        return new ClassifyModel(getRemoteAPI());
    }
}
