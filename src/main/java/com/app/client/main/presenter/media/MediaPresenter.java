/*
 * Drives the media screen through MediaView. submitMedia compresses and uploads the selected
 * images and gathers every URL the upload stream emits. Only when that stream completes does it
 * send the URLs as one JSON array to TaskApi.confirm. loadPage fetches a page of orders through
 * getAllOrder and passes it to showPage. Each request casts the inherited model to TaskApi, and
 * results reach the view only while the view field is non-null.
 */
package com.app.client.main.presenter.media;

import app.entity.MediaPage;
import net.rentarex.HttpObserver;
import app.oaid.OssManager;
import app.api.AvatarPresenter;
import app.api.TaskApi;
import com.google.gson.Gson;
import app.util.AppHelper;
import com.luck.picture.lib.entity.LocalMedia;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class MediaPresenter extends AvatarPresenter<MediaView> {

    public MediaPresenter(MediaView baseView) {
        super(baseView);
    }

    /**
     * Shows a fixed submitting message before any work starts. confirmed is echoed to onSuccess so
     * the view knows which choice was saved.
     */
    public void submitMedia(
            final String taskID,
            final boolean confirmed,
            final String remark,
            List<LocalMedia> medias) {

        if (this.view != null) {
            this.view.showSubmitting("正在提交...");
        }

        // Collects the uploaded image URLs, then submits them once all are done
        final List<String> urlLst = new ArrayList<String>();
        Observer<String> observer = new Observer<String>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(String value) {
                // Appends in emission order, so two URLs u1 and u2 are sent as ["u1","u2"].
                urlLst.add(value);
            }

            @Override
            public void onError(Throwable e) {
                // Under the RxJava contract onComplete never follows onError, so a failed upload
                // sends no confirm; the view gets code -1 and the exception message.
                if (MediaPresenter.this.view != null) {
                    MediaPresenter.this.view.showError(-1, e.getMessage());
                }
            }

            @Override
            public void onComplete() {

                // Runs after every URL has arrived; if none was emitted, the array sent is [].
                AppHelper.subscribeOnMain(
                        ((TaskApi) MediaPresenter.this.model).confirm(taskID, confirmed, remark, new Gson().toJson(urlLst)),
                        new HttpObserver() {

                            @Override
                            public void onFailure(int code, String msg) {

                                if (MediaPresenter.this.view != null) {
                                    MediaPresenter.this.view.showError(code, msg);
                                }
                            }

                            @Override
                            public void onSuccess2(Object data) {

                                if (MediaPresenter.this.view != null) {
                                    MediaPresenter.this.view.onSuccess(confirmed);
                                }
                            }
                        }
                );
            }
        };

        AppHelper.compressImages(medias, true, OssManager.ImagePathType.EXAMINE, observer);
    }

    /**
     * page is only echoed to showPage so the view can tell which page arrived; the query itself
     * uses status, pageNum and pageSize.
     */
    public void loadPage(
            final int page,
            Integer status,
            Integer pageNum,
            Integer pageSize) {

        // With no model, the method returns without a request and the view gets no callback.
        if (this.model == null) {
            return;
        }

        AppHelper.subscribeOnMain(
                ((TaskApi) this.model).getAllOrder(status, pageNum, pageSize),
                new HttpObserver() {

                    @Override
                    public void onFailure(int code, String msg) {

                        if (MediaPresenter.this.view != null) {
                            MediaPresenter.this.view.showError(code, msg);
                        }
                    }

                    @Override
                    public void onSuccess2(Object data) {

                        final List<MediaPage> list = (List<MediaPage>) data;
                        if (MediaPresenter.this.view != null) {
                            MediaPresenter.this.view.showPage(page, list);
                        }
                    }
                }
        );
    }

    @Override
    public void detachView() {

    }
}
