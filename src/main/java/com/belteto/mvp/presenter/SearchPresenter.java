/*
 * Keeps the search history in a local greenDAO Records table for a search activity. insertData
 * adds a record by name, and queryData and hasData run the same substring LIKE query ordered by
 * id. deleteData clears the whole table. The DAO is fetched once in the constructor from the
 * application's GreenDao manager, so that manager's session must exist before the presenter is
 * built.
 */
package com.belteto.mvp.presenter;

import com.belteto.GlobalApplication;
import com.belteto.commonlibs.entity.Records;
import com.belteto.commonlibs.greendao.gen.RecordsDao;
import com.belteto.global.RemoteAPI;
import com.belteto.mvp.model.SearchModel;
import com.belteto.mvp.view.SearchView;
import com.belteto.ui.activity.SearchActivity;

import java.util.List;

import javax.inject.Inject;

public class SearchPresenter extends BasePresenter<SearchView, SearchModel> {
    private RecordsDao dao;

    @Inject
    SearchPresenter(RemoteAPI remoteAPI, SearchActivity _mSearchActivity) {
        super(remoteAPI);
        this.attachView(_mSearchActivity);
        dao = GlobalApplication.getGreenDaoManager().getSession().getRecordsDao();
    }

    public void insertData(String tempName) {
        Records recordsModel = new Records();
        // Only the name is set, and every other field of the record keeps its default.
        recordsModel.name = tempName;
        dao.insertOrReplaceInTx(recordsModel);
    }

    public List<Records> queryData(String tempName) {
        // The text is wrapped in % on both sides, so "ab" matches "cab" and "abc", and an empty
        // string matches every row. Any % or _ in the input also acts as a wildcard.
        List<Records> recordsList =
                dao.queryBuilder().where(RecordsDao.Properties.Name.like("%" + tempName + "%"))
                        .orderAsc(RecordsDao.Properties.Id).build().list();
        return recordsList;
    }



    public boolean hasData(String tempName) {
        boolean flag = false;
        List<Records> recordsList = dao.queryBuilder().where(RecordsDao.Properties.Name.like("%" + tempName + "%"))
                .orderAsc(RecordsDao.Properties.Id).build().list();
        // This is the same query as queryData. It is true when at least one row matches.
        if (recordsList != null && recordsList.size() > 0) {
            flag = true;
        }
        return  flag;
    }

    public void deleteData() {
        dao.deleteAll();

    }

    @Override
    public SearchModel setUpModel() {
        return new SearchModel(getRemoteAPI());
    }

}
