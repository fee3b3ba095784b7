package app.sched;

/**
 * A node of a task queue; RemovedNode marks one that was taken out.
 */
public class TaskNode {
}
