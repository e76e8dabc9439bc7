// Stand-in for the B4J jFX library's Pane, which no registry serves here. LoadLayout loads Files/<name>.fxml
// and joins it: each node with an fx:id goes into the field _<id> of the module where one exists, and
// raises the events named after its id.
package anywheresoftware.b4j.objects;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import javafx.fxml.FXMLLoader;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.layout.AnchorPane;
import javafx.scene.layout.Pane;

public class PaneWrapper<T extends Pane> extends NodeWrapper<T> {
    public void LoadLayout(BA ba, String name) throws Exception {
        Parent layout = load(ba, name);
        getObject().getChildren().add(layout);
        if (getObject() instanceof AnchorPane) {
            AnchorPane.setTopAnchor(layout, 0.0);
            AnchorPane.setLeftAnchor(layout, 0.0);
        }
    }

    static Parent load(BA ba, String name) throws Exception {
        FXMLLoader loader = new FXMLLoader(PaneWrapper.class.getClassLoader().getResource("Files/" + name + ".fxml"));
        Parent layout = loader.load();
        Class<?> module = Class.forName(ba.className);
        for (java.util.Map.Entry<String, Object> entry : loader.getNamespace().entrySet()) {
            if (!(entry.getValue() instanceof Node))
                continue;
            Node node = (Node) entry.getValue();
            Object sender = node;
            try {
                Field field = module.getDeclaredField("_" + entry.getKey().toLowerCase());
                AbsObjectWrapper<?> wrapper = (AbsObjectWrapper<?>) field.getType().getDeclaredConstructor().newInstance();
                AbsObjectWrapper.ConvertToWrapper(wrapper, node);
                field.set(Modifier.isStatic(field.getModifiers()) ? null : ba.eventsTarget, wrapper);
                sender = wrapper;
            } catch (NoSuchFieldException notHeld) {
                // a view the code does not hold: only its events
            }
            bind(ba, entry.getKey(), node, sender);
        }
        return layout;
    }

    public static class ConcretePaneWrapper extends PaneWrapper<Pane> {
    }
}
