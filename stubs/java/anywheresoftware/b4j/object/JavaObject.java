// Stand-in for the B4J JavaObject library, which no registry serves here: calls a public method by name.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object[] params = args == null ? new Object[0] : args;
        for (Method m : getObject().getClass().getMethods()) {
            if (m.getName().equals(name) && m.getParameterCount() == params.length) {
                try {
                    return m.invoke(getObject(), params);
                } catch (IllegalArgumentException wrongTypes) {
                    // try the next overload
                }
            }
        }
        throw new NoSuchMethodException(name);
    }
}
