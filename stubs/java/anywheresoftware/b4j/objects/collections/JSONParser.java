// Stand-in for the B4J JSON library's parser, which no registry serves here: objects come out as
// Map.MyMap and arrays as java.util.List, over org.json.
package anywheresoftware.b4j.objects.collections;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class JSONParser {
    private String text;

    public void Initialize(String text) {
        this.text = text;
    }

    public Map NextObject() {
        return AbsObjectWrapper.ConvertToWrapper(new Map(), convert(new JSONTokener(text).nextValue()));
    }

    private static Object convert(Object value) {
        if (value instanceof JSONObject) {
            JSONObject json = (JSONObject) value;
            Map.MyMap map = new Map.MyMap();
            for (String key : json.keySet())
                map.put(key, convert(json.get(key)));
            return map;
        }
        if (value instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (Object item : (JSONArray) value)
                list.add(convert(item));
            return list;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
