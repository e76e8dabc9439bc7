// Stand-in for the B4J jFX library's FxBA, which no registry serves here.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

import javafx.application.Application;

public class FxBA extends BA {
    public static Application application;

    public FxBA(String packageName, String className, Object eventsTarget) {
        super(packageName, className, eventsTarget);
    }
}
