package lib.base.mvp;

import app.base.view.BaseView;
import app.helper.ViewUtils;
import base.converter.ConverterFactory;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * MVP presenter: keeps the view, and the Retrofit service M (apiClass()) that it creates at
 * ViewUtils.getBaseUrl() with the RxJava2 call adapter and converterFactory().
 */
public abstract class BasePresenter<V extends BaseView, M> {
  private static OkHttpClient client;

  public V view;
  public M model;

  public BasePresenter(V view) {
    this.view = view;
    Class<M> apiClass = apiClass();
    if (apiClass != null) {
      model = new Retrofit.Builder()
          .baseUrl(ViewUtils.getBaseUrl())
          .client(client())
          .addConverterFactory(converterFactory())
          .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
          .build()
          .create(apiClass);
    }
  }

  private static synchronized OkHttpClient client() {
    if (client == null) {
      client = new OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    }
    return client;
  }

  /** The Retrofit service interface; null for a presenter without one. */
  protected Class<M> apiClass() {
    return null;
  }

  protected Converter.Factory converterFactory() {
    return new ConverterFactory();
  }

  public boolean isDetached() {
    return view == null;
  }

  public void onDestroy() {
    view = null;
  }
}
