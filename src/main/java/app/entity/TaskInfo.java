package app.entity;

/**
 * A task row of the home, hall and history lists. Those lists are filled from the server's
 * Task2 and TaskItem entries, which extend it; the rows are opened by id.
 */
public class TaskInfo extends Task {
}
