package app.util;

import com.jojo.android.zxlib.base.BaseApplication;

import app.db.core.DbInstance;

/**
 * The app's local database (BaseApplication.getDatabaseName()): App sets the schema version at
 * start.
 */
public final class DbManager {
  /** The schema version of the local database. */
  public static int version = 1;

  private static DbInstance dbInstance;
  private static Object openedFor;

  private DbManager() {}

  /** The one open database, opened on first use (and again for a new application) under the application's database name. */
  public static synchronized DbInstance getDbInstance() {
    if (dbInstance == null || openedFor != BaseApplication.appContext) {
      openedFor = BaseApplication.appContext;
      BaseApplication app = (BaseApplication) BaseApplication.appContext.getApplicationContext();
      dbInstance = new DbInstance(app, app.getDatabaseName(), version);
    }
    return dbInstance;
  }
}
