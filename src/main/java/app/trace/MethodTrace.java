package app.trace;

import android.view.View;

import java.util.ArrayDeque;

/**
 * Method tracing helper: every traced method reports its id on entry and exit. Each thread keeps the ids
 * it is inside of, and the last focus and click seen, so a debugger or a dump can tell where the app is.
 */
public final class MethodTrace {
    private static final ThreadLocal<ArrayDeque<Integer>> STACK = ThreadLocal.withInitial(ArrayDeque::new);
    private static volatile String lastEvent = "";

    private MethodTrace() {
    }

    public static void enter(int id) {
        STACK.get().push(id);
    }

    public static void exit(int id) {
        ArrayDeque<Integer> stack = STACK.get();
        // an exception may have skipped inner exits: unwind to the matching entry
        while (!stack.isEmpty() && stack.pop() != id) {
        }
    }

    /** Ids of the traced methods the current thread is inside of, innermost first. */
    public static Integer[] current() {
        return STACK.get().toArray(new Integer[0]);
    }

    public static String lastEvent() {
        return lastEvent;
    }

    public static void traceClick(View view) {
        lastEvent = "click " + (view == null ? "null" : view.getId());
    }

    public static void traceWindowFocus(Object owner, boolean hasFocus) {
        lastEvent = "focus " + owner.getClass().getSimpleName() + " " + hasFocus;
    }

    public static void begin(int id) { enter(id); }
    public static void B(int id) { enter(id); }
    public static void methodIn(int id) { enter(id); }
    public static void startFragmentStart(int id) { enter(id); }
    public static void end(int id) { exit(id); }
    public static void F(int id) { exit(id); }
    public static void methodOut(int id) { exit(id); }
    public static void startFragmentEnd(int id) { exit(id); }
    public static void trackClick(View view) { traceClick(view); }
    public static void onViewClick(View view) { traceClick(view); }
    public static void traceFocus(Object owner, boolean hasFocus) { traceWindowFocus(owner, hasFocus); }
    public static void trackWindowFocus(Object owner, boolean hasFocus) { traceWindowFocus(owner, hasFocus); }
    public static void onWindowFocus(Object owner, boolean hasFocus) { traceWindowFocus(owner, hasFocus); }
    public static void windowFocusChanged(Object owner, boolean hasFocus) { traceWindowFocus(owner, hasFocus); }
}
