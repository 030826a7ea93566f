/*
 * Drives the task submission screen. Each load method issues one TaskApi request through
 * AppHelper.subscribeOnMain and passes the result to a matching TaskSubmitView method, and every
 * view call is guarded by a null check. submitTask first uploads local images on an io thread and
 * rewrites each image item's content to its uploaded URL, then on the main thread posts the whole
 * item list as JSON with submitOrder. Because the items list is changed in place, the caller sees
 * the uploaded URLs afterward. model is cast to TaskApi in every method, but only loadDetail and
 * loadSummary check it for null first.
 */
package app.task.submit;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.google.gson.Gson;
import com.fenberel.android.darenbang.App;

import app.api.AvatarPresenter;
import app.api.TaskApi;
import app.callback.ResultCallback;
import app.entity.Comment;
import app.entity.SubmitItem;
import app.entity.TaskDetail;
import app.entity.TaskReview;
import app.enums.SearchType;
import app.oaid.OssManager;
import app.util.AppHelper;
import app.util.Logger;
import app.util.StrUtils;
import base.http.HttpResult;
import net.rentarex.HttpObserver;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskSubmitPresenter extends AvatarPresenter<TaskSubmitView> {
    public TaskSubmitPresenter(TaskSubmitView view) {
        super(view);
    }

    /**
     * Runs banPreCheck with the numeric code from type; on success the view receives the JSON
     * together with the same type and taskId this method was called with.
     */
    public void loadDetail(SearchType type, String taskId) {
        // No request is made while model is null, and a failure leaves the view untouched.
        if (model != null) {
            Observable<HttpResult<JSONObject>> observable = ((TaskApi)model).banPreCheck(type.getType(), taskId);
            AppHelper.subscribeOnMain(observable, new HttpObserver<JSONObject>() {
                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onSuccess2(JSONObject jsonObject) {
                    if (view != null) {
                        view.showTaskDetail(jsonObject, type, taskId);
                    }
                }
            });
        }
    }

    public void loadUserInfo(String taskId) {
        // Does nothing unless App.userInfo is set. Unlike loadDetail and loadSummary, model is not
        // checked here.
        if (App.userInfo == null) return;
        Observable<HttpResult<JSONObject>> observable = ((TaskApi)model).checkCanFetch(taskId);
        AppHelper.subscribeOnMain(observable, new HttpObserver<JSONObject>() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    // Any request failure is reduced to the code -2, and the server's code and
                    // message are dropped; -2 is also the code submitTask passes to showError for
                    // upload errors.
                    view.showErrorCode(-2);
                }
            }

            @Override
            public void onSuccess2(JSONObject jsonObject) {
                if (view != null) {
                    view.showDetailInfo(jsonObject);
                }
            }
        });
    }

    public void loadSummary(String taskId) {
        // No request is made while model is null; a failure is ignored.
        if (model != null) {
            Observable<HttpResult<JSONObject>> observable = ((TaskApi)model).checkBanTask(taskId);
            AppHelper.subscribeOnMain(observable, new HttpObserver<JSONObject>() {
                @Override
                public void onFailure(int code, String msg) {
                }

                @Override
                public void onSuccess2(JSONObject jsonObject) {
                    if (view != null) {
                        view.showTaskInfo(jsonObject);
                    }
                }
            });
        }
    }

    /**
     * getCommentList takes pageSize before page, so loadPage(id, 2, 20) asks for page 2 with
     * pageSize 20.
     */
    public void loadPage(String taskId, int page, int pageSize) {
        Observable<HttpResult<List<Comment>>> observable = ((TaskApi)model).getCommentList(taskId, pageSize, page);
        AppHelper.subscribeOnMain(observable, new HttpObserver<List<Comment>>() {
            @Override
            public void onFailure(int code, String msg) {
                // Failures are only logged, and the view keeps whatever list it already showed.
                Logger.error(Logger.TAG, msg);
            }

            @Override
            public void onSuccess2(List<Comment> comments) {
                if (view != null) {
                    view.showItemList(comments);
                }
            }
        });
    }

    /**
     * reset runs before the request is issued, so it has already run when a failure later reaches
     * showError.
     */
    public void loadProgress(String taskId) {
        if (view != null) {
            view.reset();
        }
        Observable<HttpResult<TaskDetail>> observable = ((TaskApi)model).getTaskDetail(taskId);
        AppHelper.subscribeOnMain(observable, new HttpObserver<TaskDetail>() {
            @Override
            public void onFailure(int code, String msg) {
                if (view != null) {
                    view.showError(code, msg);
                }
            }

            @Override
            public void onSuccess2(TaskDetail taskDetail) {
                if (view != null) {
                    // onSuccess is inherited through PromotionView<TaskDetail>, not declared in
                    // TaskSubmitView.
                    view.onSuccess(taskDetail);
                }
            }
        });
    }

    /**
     * Fetches the last TaskReview for taskId and shows it through showGoodsInfo; failures are
     * ignored and model is not null-checked.
     */
    public void loadRecord(String taskId) {
        Observable<HttpResult<TaskReview>> observable = ((TaskApi)model).getLastInfo(taskId);
        AppHelper.subscribeOnMain(observable, new HttpObserver<TaskReview>() {
            @Override
            public void onFailure(int code, String msg) {
            }

            @Override
            public void onSuccess2(TaskReview goodsInfo) {
                if (view != null) {
                    view.showGoodsInfo(goodsInfo);
                }
            }
        });
    }

    // 提交任务
    public void submitTask(Integer taskId, List<SubmitItem> items, Integer reSubmit) {
        // Work happens in two phases: the Observable below handles image items on Schedulers.io
        // and emits one progress string for each of them, then onComplete on the main thread sends
        // the submission. An error in any upload stops the loop, so later items are neither
        // uploaded nor submitted.
        if (view != null) {
            view.reset();
        }
        // 创建主被观察者
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                // Items are handled in list order; non-image items are left unchanged and sent as
                // they are.
                for (SubmitItem item : items) {
                    if (item.isImg()) {
                        // 上传图片
                        emitter.onNext(StrUtils.newBuilder("上传图片:").append(item.getContent()).toString());
                        // The progress event has already been emitted, so the view shows uploading
                        // even for an item that then fails as empty.
                        if (TextUtils.isEmpty(item.getContent())) {
                            emitter.onError(new Throwable(item.getContent() + ": 图片不存在，请重新选择。"));
                            return;
                        }
                        // Content already starting with http counts as uploaded and is kept
                        // without an upload, though its progress event was still emitted.
                        if (item.getContent().startsWith("http")) {
                            continue;
                        }
                        // The local file is compressed first, and the compressed file's name
                        // becomes the object name under path.
                        File file = app.util.AppHelper.compressImage(new File(item.getContent()), false);
                        String path = OssManager.getImageUrl(OssManager.ImagePathType.TASK_SUBMIT);
                        // The upload returns its OSSResult right here on the io thread, so images
                        // go up one after another; the progress callback does nothing.
                        OSSResult result = AppHelper.uploadImageToOss(file.getAbsolutePath(), path, file.getName(),
                                new ResultCallback<Long[]>() {
                                    @Override
                                    public void onResult(Long[] data) {
                                    }
                                });
                        // A null result and any status other than 200 both end the stream with
                        // onError, which the observer shows with code -2.
                        if (result == null) {
                            emitter.onError(new Throwable("图片上传失败，请重试！"));
                            return;
                        }
                        if (result.getStatusCode() != 200) {
                            emitter.onError(new Throwable(StrUtils.newBuilder("图片上传失败，错误码：")
                                    .append(result.getStatusCode()).append(" 请重试！").toString()));
                            return;
                        }
                        // Replaces the local path with the remote URL, so the JSON sent later
                        // holds URLs for image items.
                        item.setContent(OssManager.buildUrl(path, file.getName()));
                    }
                }
                // Reached only after every item has passed; the submit request is issued from the
                // observer's onComplete.
                emitter.onComplete();
            }
        }).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                }
                @Override
                public void onNext(Object o) {
                    String content = (String) o;
                    if (view != null) {
                        // Each progress string triggers showUploading, but the string itself is
                        // not passed on.
                        view.showUploading();
                    }
                }
                @Override
                public void onError(Throwable e) {
                    // Upload errors arrive here on the main thread, and their message goes to
                    // showError with code -2.
                    Logger.error(Logger.TAG, e);
                    if (view != null) {
                        view.showError(-2, e.getMessage());
                    }
                }
                @Override
                public void onComplete() {
                    // An exception thrown while building params or issuing the request is only
                    // logged, and no view call follows the showLoading call.
                    try {
                        if (view != null) {
                            view.showLoading();
                        }
                        Map<String, Object> params = new HashMap<>();
                        params.put("taskId", taskId);
                        // items is serialized after the uploads, so image items carry URLs; taskId
                        // and reSubmit go in as given, and HashMap keeps null values.
                        params.put("content", new Gson().toJson(items));
                        params.put("reSubmit", reSubmit);
                        // The response body is ignored; only success or failure reaches the view.
                        AppHelper.subscribeOnMain(((TaskApi)model).submitOrder(params),
                                new HttpObserver<Object>() {
                                    @Override
                                    public void onFailure(int code, String msg) {
                                        if (view != null) {
                                            view.showError(code, msg);
                                        }
                                    }

                                    @Override
                                    public void onSuccess2(Object o) {
                                        if (view != null) {
                                            view.onSubmitSuccess();
                                        }
                                    }
                                });
                    } catch (Exception e) {
                        Logger.error(Logger.TAG, e);
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
    }
}
