package app.base.view;

/** The view side of a presenter. Each implementer overrides the callbacks it shows. */
public interface BaseView {
  default void showLoading() {}

  default void showLoading(String message) {}

  default void showError(int code, String message) {
    onError(code, message);
  }

  default void onError(int code, String message) {}

  default void onFailure(int code, String message) {
    onError(code, message);
  }
}
