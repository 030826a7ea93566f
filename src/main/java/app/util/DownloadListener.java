package app.util;

/** Progress and result of CommonUtils.downloadFile. */
public interface DownloadListener {
  void onProgress(long fileSize, long downloadSize);

  void onError(String message);

  /** path: the absolute path of the saved file */
  void onComplete(String path);
}
