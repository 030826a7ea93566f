package com.fenberel.android.darenbang;

import app.helper.ViewUtils;
import backend.BackendServer;
import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowBuild;

/** Starts the backend stand-in on 127.0.0.1 and points the app's server host setting at it. */
public class BackendRule extends ExternalResource {
  public BackendServer server;

  @Override
  protected void before() throws Throwable {
    // The simulated device is an x86 one, on which the app skips the OAID SDK's native library.
    ShadowBuild.setSupportedAbis(new String[] {"x86"});
    server = new BackendServer();
    ViewUtils.setServerHost(server.start());
  }

  @Override
  protected void after() {
    server.stop();
  }
}
