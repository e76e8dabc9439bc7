// Stand-in for the B4J jFX library's node wrappers, which no registry serves here: the members the
// program calls, and the joining of a node to its <event>_<Event> subs.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import javafx.event.Event;
import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ComboBox;
import javafx.scene.control.Control;
import javafx.scene.control.TableView;
import javafx.scene.control.TextField;
import javafx.scene.control.TextInputControl;
import javafx.scene.control.Tooltip;
import javafx.scene.input.MouseEvent;

public class NodeWrapper<T extends Node> extends AbsObjectWrapper<T> {
    public boolean getVisible() {
        return getObject().isVisible();
    }

    public void setVisible(boolean visible) {
        getObject().setVisible(visible);
    }

    public boolean getEnabled() {
        return !getObject().isDisabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setDisable(!enabled);
    }

    public Object getTag() {
        return getObject().getUserData();
    }

    public void setTag(Object tag) {
        getObject().setUserData(tag);
    }

    public void setStyle(String style) {
        getObject().setStyle(style);
    }

    public void setTooltipText(String text) {
        ((Control) getObject()).setTooltip(new Tooltip(text));
    }

    // Raises the node's events, named after its event name, where the module has a sub for them.
    static void bind(BA ba, String eventName, Node node, Object sender) {
        String e = eventName.toLowerCase();
        if (has(ba, e + "_mouseclicked"))
            node.addEventHandler(MouseEvent.MOUSE_CLICKED, ev -> ba.raiseEvent(sender, e + "_mouseclicked",
                    AbsObjectWrapper.ConvertToWrapper(new MouseEventWrapper(), ev)));
        if (node instanceof Button && has(ba, e + "_click"))
            ((Button) node).setOnAction(ev -> ba.raiseEvent(sender, e + "_click"));
        if (node instanceof TextInputControl && has(ba, e + "_textchanged"))
            ((TextInputControl) node).textProperty().addListener((o, old, now) -> ba.raiseEvent(sender, e + "_textchanged", old, now));
        if (node instanceof TextField && has(ba, e + "_action"))
            ((TextField) node).setOnAction(ev -> ba.raiseEvent(sender, e + "_action"));
        if (node instanceof CheckBox && has(ba, e + "_checkedchange"))
            ((CheckBox) node).selectedProperty().addListener((o, old, now) -> ba.raiseEvent(sender, e + "_checkedchange", now));
        if (node instanceof ComboBox && has(ba, e + "_selectedindexchanged")) {
            ComboBox<?> combo = (ComboBox<?>) node;
            combo.getSelectionModel().selectedIndexProperty().addListener((o, old, now) -> ba.raiseEvent(sender,
                    e + "_selectedindexchanged", now.intValue(), combo.getSelectionModel().getSelectedItem()));
        }
        if (node instanceof TableView && has(ba, e + "_selectedrowchanged")) {
            TableView<?> table = (TableView<?>) node;
            table.getSelectionModel().selectedIndexProperty().addListener((o, old, now) -> ba.raiseEvent(sender,
                    e + "_selectedrowchanged", now.intValue(), table.getSelectionModel().getSelectedItem()));
        }
    }

    private static boolean has(BA ba, String event) {
        return ba.htSubs.containsKey("_" + event);
    }

    public static class ConcreteEventWrapper extends AbsObjectWrapper<Event> {
    }

    public static class MouseEventWrapper extends AbsObjectWrapper<MouseEvent> {
        public int getClickCount() {
            return getObject().getClickCount();
        }
    }
}
