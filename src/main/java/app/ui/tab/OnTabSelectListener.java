package app.ui.tab;

/** Told when a tab of a tab bar is tapped: onTabSelect for a new tab, onTabReselect for the current one. */
public interface OnTabSelectListener {
  void onTabSelect(int position);

  void onTabReselect(int position);
}
