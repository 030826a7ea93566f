package com.zx.core.code.feature.mvp.presenter;

import com.zx.core.code.feature.mvp.view.ReportUserView;

import app.api.AvatarPresenter;

/**
 * Presenter of the report-a-user screen: the types load through ReportTypesCallback, the report is sent
 * by UploadImagesCallback once its screenshots are uploaded.
 */
public class ReportUserPresenter extends AvatarPresenter<ReportUserView> {

    public ReportUserPresenter(ReportUserView view) {
        super(view);
    }
}
