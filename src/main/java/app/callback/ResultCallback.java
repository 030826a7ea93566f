/*
 * A one-method callback that CategoryHelper.loadCategories uses to hand over the loaded category
 * list.
 */
package app.callback;

public interface ResultCallback<T> {
  void onResult(T result);
}
