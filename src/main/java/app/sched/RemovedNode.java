package app.sched;

import androidx.activity.e_2;

/**
 * Holds the removed TaskNode. toString prints the node's own text inside "Removed[" and "]".
 */
public final class RemovedNode {
    public final TaskNode node;

    public RemovedNode(TaskNode taskNode) {
        this.node = taskNode;
    }

    @Override
    public String toString() {
        StringBuilder builder = e_2.a("Removed[");
        builder.append(this.node);
        builder.append(']');
        return builder.toString();
    }
}
