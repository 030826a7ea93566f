package com.jojo.android.zxlib.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One entry of a BottomBarLayout: an icon over a text, with an unread-count badge. The creator
 * fills the public fields (from a Builder) and inflates the icon and text views.
 */
public class BottomBarItem extends LinearLayout {
  public Context itemContext;
  public Drawable normalIcon;
  public Drawable selectedIcon;
  public AnimationDrawable normalAnim;
  public AnimationDrawable selectedAnim;
  public String text;
  public int textSize;
  public int normalTextColor;
  public int selectedTextColor;
  public int marginTop;
  public int iconWidth;
  public int iconHeight;
  public int itemPadding;
  public int unreadTextSize;
  public int unreadTextColor;
  public Drawable unreadBackground;
  /** Counts above this show as "threshold+". */
  public int unreadThreshold;
  public int msgTextSize;
  public int msgTextColor;
  public Drawable msgBackground;
  public Drawable notifyPointBackground;
  public Drawable itemBackground;

  public ImageView iconView;
  public TextView unreadNumView;
  public TextView msgView;
  public TextView pointView;
  public TextView textView;

  public BottomBarItem(Context context) {
    super(context);
  }

  /** Shows the selected or the normal icon and text colour. */
  public void setStatus(boolean selected) {
    AnimationDrawable anim = selected ? selectedAnim : normalAnim;
    if (anim != null) {
      iconView.setImageDrawable(anim);
      anim.stop();
      anim.start();
    } else {
      iconView.setImageDrawable(selected ? selectedIcon : normalIcon);
    }
    textView.setTextColor(selected ? selectedTextColor : normalTextColor);
  }

  /** Shows the unread badge with count, or hides it for 0 or less. */
  public void setUnreadNum(int count) {
    if (count <= 0) {
      unreadNumView.setVisibility(View.GONE);
      return;
    }
    unreadNumView.setVisibility(View.VISIBLE);
    unreadNumView.setText(count > unreadThreshold ? unreadThreshold + "+" : String.valueOf(count));
  }

  /** Item settings; BottomBarItem copies them when it is created. */
  public static class Builder {
    public final Context context;
    public Drawable normalIcon;
    public Drawable selectedIcon;
    public String text;
    public int textSize;
    public int normalTextColor = Color.parseColor("#999999");
    public int selectedTextColor = Color.parseColor("#D23A2C");
    public int marginTop;
    public int iconWidth;
    public int iconHeight;
    public int itemPadding;
    public int unreadTextSize;
    public int unreadTextColor = Color.WHITE;
    public int unreadThreshold = 99;
    public int msgTextSize;
    public int msgTextColor = Color.WHITE;
    public Drawable itemBackground;

    public Builder(Context context) {
      this.context = context;
      float sp = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1, context.getResources().getDisplayMetrics());
      textSize = Math.round(12 * sp);
      unreadTextSize = Math.round(10 * sp);
      msgTextSize = Math.round(6 * sp);
    }
  }
}
