package app.entity;

/**
 * A task row of the home, fast and quality lists (task/v2/homeList, task/v2/fastList,
 * task/quality/page). It is a Task2, so the quality list opens it like a hall task.
 */
public class TaskItem extends Task2 {
}
