// Stand-in for the B4J runtime's BA (jCore), which no registry serves here: event dispatch, resumable subs
// and the B4X value rules, only the members Televion Broadcaster calls. Everything runs on the JavaFX thread.
package anywheresoftware.b4a;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;

public class BA {
    public static String packageName;
    public static final ThreadLocal<Object> senderHolder = new ThreadLocal<>();
    private static final ArrayList<Object[]> waiters = new ArrayList<>();
    private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "b4j-timers");
        t.setDaemon(true);
        return t;
    });
    public HashMap<String, Method> htSubs = new HashMap<>();
    public final String className;
    public final Object eventsTarget;

    public BA(String packageName, String className, Object eventsTarget) {
        BA.packageName = packageName;
        this.className = className;
        this.eventsTarget = eventsTarget;
    }

    public void loadHtSubs(Class<?> cls) {
        for (Method m : cls.getDeclaredMethods()) {
            if (m.getName().startsWith("_")) {
                m.setAccessible(true);
                htSubs.put(m.getName().toLowerCase(), m);
            }
        }
    }

    public Object raiseEvent(Object sender, String event, Object... params) {
        return raiseEvent2(sender, false, event, false, params);
    }

    // A resumable sub waiting for this event from this sender is resumed first; else the sub of that name is called.
    public Object raiseEvent2(Object sender, boolean allowDuringPause, String event, boolean throwErrorIfMissing, Object... params) {
        event = event.toLowerCase();
        Object[] waiter = null;
        synchronized (waiters) {
            for (Iterator<Object[]> it = waiters.iterator(); it.hasNext(); ) {
                Object[] w = it.next();
                if (w[0].equals(event) && w[1] == sender) {
                    waiter = w;
                    it.remove();
                    break;
                }
            }
        }
        try {
            if (waiter != null) {
                ((ResumableSub) waiter[3]).resume((BA) waiter[2], params);
                return null;
            }
            Method m = htSubs.get("_" + event);
            if (m == null) {
                if (throwErrorIfMissing)
                    throw new RuntimeException("Sub " + event + " was not found.");
                return null;
            }
            senderHolder.set(sender);
            return m.invoke(java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? null : eventsTarget, params);
        } catch (InvocationTargetException e) {
            printException(e.getCause(), true);
        } catch (Exception e) {
            printException(e, true);
        }
        return null;
    }

    public static void addWaiter(String event, BA ba, ResumableSub rs, Object sender) {
        synchronized (waiters) {
            waiters.add(new Object[] {event.toLowerCase(), sender, ba, rs});
        }
    }

    // Runs the task on the JavaFX thread after the delay (B4X Sleep, timers); returns its handle.
    public static ScheduledFuture<?> runLater(long delayMs, long periodMs, Runnable task) {
        Runnable onFx = () -> Platform.runLater(task);
        return periodMs > 0 ? scheduler.scheduleAtFixedRate(onFx, delayMs, periodMs, TimeUnit.MILLISECONDS)
                : scheduler.schedule(onFx, delayMs, TimeUnit.MILLISECONDS);
    }

    // the program never reads LastException: nothing to keep
    public void setLastException(Exception e) {
    }

    public static boolean isShellModeRuntimeCheck(BA ba) {
        return false;
    }

    public static void printException(Throwable t, boolean notUsed) {
        t.printStackTrace();
    }

    public static String ObjectToString(Object o) {
        return o == null ? "null" : o instanceof Number ? NumberToString(((Number) o).doubleValue()) : String.valueOf(o);
    }

    public static String NumberToString(double d) {
        if (d == Math.rint(d) && Math.abs(d) < 1e15)
            return Long.toString((long) d);
        return new BigDecimal(d).round(new java.math.MathContext(15)).stripTrailingZeros().toPlainString();
    }

    public static double ObjectToNumber(Object o) {
        if (o instanceof Number)
            return ((Number) o).doubleValue();
        return Double.parseDouble(String.valueOf(o).trim());
    }

    public static int switchObjectToInt(Object test, Object... values) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].equals(test))
                return i;
        }
        return -1;
    }

    public abstract static class ResumableSub {
        public int state;
        public int catchState;

        public abstract void resume(BA ba, Object[] result) throws Exception;
    }

    public interface SubDelegator {
        Object SubNotFound = new Object();

        Object callSub(String sub, Object sender, Object[] args) throws Exception;
    }
}
