/*
 * Stores the application as a static context on start, then registers one lifecycle callback. The
 * callback counts started activities to spot foreground changes and adds or removes each created
 * or destroyed activity from ActivityNavigator.activities. Subclasses supply a database name and
 * may override onForegroundStateChange.
 */
package com.jojo.android.zxlib.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import app.util.ActivityNavigator;

/**
 * Base application: keeps the application context, tracks the live activities in
 * ActivityNavigator.activities and reports when the app enters or leaves the foreground.
 */
public abstract class BaseApplication extends Application {
  /**
   * Set in onCreate, so it is null until the application's onCreate has run.
   */
  public static Context appContext;
  private int startedActivities;

  public abstract String getDatabaseName();

  protected void onForegroundStateChange(boolean foreground) {}

  @Override
  public void onCreate() {
    super.onCreate();
    appContext = this;
    registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
      @Override public void onActivityStarted(Activity activity) {
        // The post-increment compares the count from before this start, so only the first start (0
        // to 1) reports foreground.
        if (startedActivities++ == 0) onForegroundStateChange(true);
      }

      @Override public void onActivityStopped(Activity activity) {
        // The pre-decrement compares the count after this stop, so only the stop that brings it
        // from 1 to 0 reports background.
        if (--startedActivities == 0) onForegroundStateChange(false);
      }

      @Override public void onActivityCreated(Activity activity, Bundle state) {
        // Adds and removes both lock ActivityNavigator.class, so changes to the list never
        // interleave with each other.
        synchronized (ActivityNavigator.class) {
          ActivityNavigator.activities.add(activity);
        }
      }
      @Override public void onActivityResumed(Activity activity) {}
      @Override public void onActivityPaused(Activity activity) {}
      @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
      @Override public void onActivityDestroyed(Activity activity) {
        synchronized (ActivityNavigator.class) {
          ActivityNavigator.activities.remove(activity);
        }
      }
    });
  }
}
