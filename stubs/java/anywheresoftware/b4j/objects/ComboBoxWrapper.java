// Stand-in for the B4J jFX library's ComboBox, which no registry serves here.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

import javafx.scene.control.ComboBox;

public class ComboBoxWrapper extends NodeWrapper<ComboBox<Object>> {
    public List getItems() {
        return AbsObjectWrapper.ConvertToWrapper(new List(), getObject().getItems());
    }

    public int getSelectedIndex() {
        return getObject().getSelectionModel().getSelectedIndex();
    }

    public void setSelectedIndex(int index) {
        getObject().getSelectionModel().select(index);
    }
}
