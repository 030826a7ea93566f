package com.fenberel.android.darenbang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Test helper: prints what a screen shows and writes it as target/screens/NAME.png; waits for the backend's replies. */
public final class Screens {
  private Screens() {}

  public static void show(Activity activity, String name) {
    show(activity.getClass().getSimpleName(), activity.getWindow().getDecorView(), name);
  }

  public static void show(String title, View root, String name) {
    System.out.println("== " + name + ": " + title + " " + texts(root));
    if (root.getWidth() == 0) {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
      root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
    }
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File dir = new File("target/screens");
    dir.mkdirs();
    try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
  }

  /** The texts of the visible TextViews under root, in layout order. */
  public static List<String> texts(View root) {
    List<String> texts = new ArrayList<>();
    collect(root, texts);
    return texts;
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
    }
  }

  /** The latest toast's text (a toast with a view of its own: that view's texts, joined); empty while none was shown. */
  public static String toast() {
    android.widget.Toast toast = ShadowToast.getLatestToast();
    if (toast == null) return "";
    String text = ShadowToast.getTextOfLatestToast();
    return text != null ? text : toast.getView() == null ? "" : String.join("", texts(toast.getView()));
  }

  /**
   * The user picks files in the gallery: the picker that from started last (the PictureSelector stand-in) is
   * opened with them offered, and its result goes back to from as Android would hand it.
   */
  public static void pick(Activity from, File... files) {
    android.content.Intent picker = waitFor(() -> org.robolectric.Shadows.shadowOf(from).getNextStartedActivity());
    com.luck.picture.lib.PictureSelector.offerFiles(files);
    Activity selector = org.robolectric.Robolectric.buildActivity(com.luck.picture.lib.PictureSelectorActivity.class, picker).setup().get();
    org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(selector);
    org.robolectric.Shadows.shadowOf(from).receiveResult(picker, shadow.getResultCode(), shadow.getResultIntent());
  }

  /** A small PNG picture file of one colour, as a photo in the gallery. */
  public static File picture(String name, int rgb) {
    java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
    for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) image.setRGB(x, y, rgb);
    File file = new File("target/pictures", name);
    file.getParentFile().mkdirs();
    try {
      javax.imageio.ImageIO.write(image, "png", file);
    } catch (IOException e) {
      throw new IllegalStateException(e);
    }
    return file.getAbsoluteFile();
  }

  /** A user's tap on view (or its nearest clickable parent), a second after the one before, as the click guards ask. */
  public static void tap(View view) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    while (!view.isClickable()) view = (View) view.getParent();
    view.performClick();
    ShadowLooper.idleMainLooper();
  }

  /** The next screen of the given class that the app started, those started before it skipped. */
  public static Intent started(Class<?> screen) {
    ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
    for (Intent next = app.getNextStartedActivity(); next != null; next = app.getNextStartedActivity()) {
      if (screen.getName().equals(next.getComponent().getClassName())) return next;
    }
    throw new AssertionError(screen.getSimpleName() + " started");
  }

  /** Runs the main looper until condition gives non-null (the app's requests answer on io threads). */
  public static <T> T waitFor(Supplier<T> condition) {
    long end = System.currentTimeMillis() + 10_000;
    while (System.currentTimeMillis() < end) {
      ShadowLooper.idleMainLooper();
      T value = condition.get();
      if (value != null && !Boolean.FALSE.equals(value)) return value;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        throw new IllegalStateException(e);
      }
    }
    throw new AssertionError("timed out waiting");
  }
}
