package app.presenter.model;

/**
 * Where a shared file goes: save puts the file at path into folder.
 */
public interface ShareTarget {
    void save(String path, String folder);
}
