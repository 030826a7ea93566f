package app.helper;

/** An EventBus message: the event name in {@code type} and an optional payload in {@code data}. */
public class EventMessage {
  public final String type;
  public final Object data;

  public EventMessage(String type, Object data) {
    this.type = type;
    this.data = data;
  }
}
