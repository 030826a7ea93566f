package com.fenberel.android.darenbang;

import app.helper.ViewUtils;
import backend.BackendServer;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowBuild;

/**
 * Starts the backend stand-in on 127.0.0.1 and points the app's server host and OSS endpoint settings and the JVM's
 * http proxy (for the image hosts the code names) at it; names the main thread "main", as Android does.
 */
public class BackendRule extends ExternalResource {
  public BackendServer server;

  @Override
  protected void before() throws Throwable {
    // The simulated device is an x86 one, on which the app skips the OAID SDK's native library.
    ShadowBuild.setSupportedAbis(new String[] {"x86"});
    server = new BackendServer();
    String url = server.start();
    ViewUtils.setServerHost(url);
    ViewUtils.setOssEndpoint(url.substring(0, url.length() - 1));
    System.setProperty("http.proxyHost", "127.0.0.1");
    System.setProperty("http.proxyPort", url.replaceAll(".*:(\\d+)/$", "$1"));
    Thread.currentThread().setName("main");
  }

  @Override
  protected void after() {
    server.stop();
    System.clearProperty("http.proxyHost");
    System.clearProperty("http.proxyPort");
  }
}
