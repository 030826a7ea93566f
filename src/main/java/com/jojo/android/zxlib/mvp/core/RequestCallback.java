package com.jojo.android.zxlib.mvp.core;

/** Result of a request: onSuccess or onError, then onFinish. */
public interface RequestCallback<T> {
  void onSuccess(T result);

  void onError(int code, String msg);

  void onFinish();
}
