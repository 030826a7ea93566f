package lib.util;

/** Called when a clickable keyword of a span text is tapped: the keyword and its index among the keywords. */
public interface TextClickListener {
  void onTextClick(String text, int position);
}
