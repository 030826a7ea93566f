package lib.view.preview.helper;

import lib.view.preview.listener.OnPreviewActionListener;

/** Holds the action of the next image preview; callers set it (or clear it) just before they open PreviewActivity. */
public class PreviewHelper {
  public static OnPreviewActionListener actionListener;
}
