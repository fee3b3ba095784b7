/*
 * Wraps a TaskNode as a marker value whose text form is the node's own text inside "Removed[...]".
 */
package app.sched;

public final class RemovedNode {
    public final TaskNode node;

    public RemovedNode(TaskNode taskNode) {
        this.node = taskNode;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Removed[");
        builder.append(this.node);
        builder.append(']');
        return builder.toString();
    }
}
