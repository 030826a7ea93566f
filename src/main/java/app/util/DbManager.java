package app.util;

/**
 * The app's local database (BaseApplication.getDatabaseName()): App sets the schema version at
 * start.
 */
public final class DbManager {
  /** The schema version of the local database. */
  public static int version = 1;

  private DbManager() {}
}
