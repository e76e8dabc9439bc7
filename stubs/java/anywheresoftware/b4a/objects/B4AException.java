// Stand-in for the B4J runtime's B4AException wrapper (jCore), which no registry serves here.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Has no Message, unlike jCore's wrapper, which gives the exception's message.
 */
public class B4AException extends AbsObjectWrapper<Exception> {
}
