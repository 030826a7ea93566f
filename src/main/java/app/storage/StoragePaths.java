package app.storage;

import java.io.File;

import app.util.FileNameUtils;

/** Where the app saves its files. */
public final class StoragePaths {
  private StoragePaths() {}

  /** The app's storage root (FileNameUtils.getRootPath()) with a trailing separator, so names are appended directly. */
  public static String rootDir = FileNameUtils.getRootPath() + File.separator;
}
