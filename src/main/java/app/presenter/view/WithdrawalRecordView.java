package app.presenter.view;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;

import app.base.view.BaseView;

/** View of WithdrawPresenter.loadRecords: a page of withdrawal records; reset when it is the first page. */
public interface WithdrawalRecordView extends BaseView {
    void showRecords(ArrayList<JSONObject> list, boolean reset);
}
