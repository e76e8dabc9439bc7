// Stand-in for the B4J runtime's Common keywords (jCore), which no registry serves here:
// only the members Televion Broadcaster calls.
package anywheresoftware.b4a.keywords;

import anywheresoftware.b4a.BA;

import javafx.application.Platform;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    public static final Regex Regex = null;

    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object sender) {
        BA.addWaiter(event, ba, rs, sender);
    }

    public static void Sleep(BA ba, BA.ResumableSub rs, int ms) {
        BA.runLater(Math.max(ms, 0), 0, () -> {
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                BA.printException(e, true);
            }
        });
    }

    // component is a module class: the sub is raised on that module's BA, with the caller's object as sender.
    public static Object CallSubNew3(BA ba, Object component, String sub, Object arg1, Object arg2) throws Exception {
        BA target = (BA) ((Class<?>) component).getField("ba").get(null);
        return target.raiseEvent(ba.eventsTarget, sub, arg1, arg2);
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static boolean Not(boolean b) {
        return !b;
    }

    public static String GetSystemProperty(String key, String defaultValue) {
        return System.getProperty(key, defaultValue);
    }

    public static void Log(String message) {
        System.out.println(message);
    }

    public static void LogDebug(String message) {
        System.out.println(message);
    }

    public static void setDensity(double dpi) {
    }

    public static void ExitApplication() {
        Platform.exit();
        System.exit(0);
    }
}
