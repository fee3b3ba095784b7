/*
 * Base for units of work run through process; toString prints the simple class name, '@', and
 * DebugStrings.addressOf(this).
 */
package app.sched;

import coroutinecore.DebugStrings;

public abstract class Task {
    public abstract Object process(Object obj);

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(getClass().getSimpleName());
        builder.append('@');
        builder.append(DebugStrings.addressOf(this));
        return builder.toString();
    }
}
