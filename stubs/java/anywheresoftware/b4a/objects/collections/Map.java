// Stand-in for the B4J runtime's Map (jCore), which no registry serves here: wraps an insertion-ordered map.
package anywheresoftware.b4a.objects.collections;

import java.util.Iterator;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
    public static class MyMap extends LinkedHashMap<Object, Object> {
    }

    public void Initialize() {
        setObject(new MyMap());
    }

    public Object Put(Object key, Object value) {
        return getObject().put(key, value);
    }

    public Object Get(Object key) {
        return getObject().get(key);
    }

    public int getSize() {
        return getObject().size();
    }

    public Object GetKeyAt(int index) {
        Iterator<Object> keys = getObject().keySet().iterator();
        for (int i = 0; i < index; i++)
            keys.next();
        return keys.next();
    }

    public Object GetValueAt(int index) {
        return Get(GetKeyAt(index));
    }
}
