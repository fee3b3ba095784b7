package stackframe;

/**
 * A frame of a suspended call; its caller's frame, or null.
 */
public interface CallStackFrame {
    CallStackFrame getCallerFrame();
}
