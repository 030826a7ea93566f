/*
 * Receives OSS upload progress, logs the byte counts and forwards them to an optional
 * ResultCallback as a two-element Long array of current and total size.
 */
package net.rentarex;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.callback.ResultCallback;
import app.util.Logger;

public final class UploadProgressCallback implements OSSProgressCallback {
  
  private final ResultCallback callback;
  
  public UploadProgressCallback(ResultCallback callback) {
    this.callback = callback;
  }
  
  
  @Override
  public void onProgress(Object request, long currentSize, long totalSize) {
    PutObjectRequest putObjectRequest = (PutObjectRequest) request;
    Logger.debug("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
    // With no callback, progress is only logged; for example, 512 of 2048 bytes arrives as {512,
    // 2048}.
    if (callback != null) {
      callback.onResult(new Long[]{currentSize, totalSize});
    }
  }
}
