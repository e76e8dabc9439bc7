// Stand-in for the B4J jFX library's TabPane, which no registry serves here.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;

public class TabPaneWrapper extends NodeWrapper<TabPane> {
    public void LoadLayout(BA ba, String name, String title) throws Exception {
        Tab tab = new Tab(title, PaneWrapper.load(ba, name));
        tab.setClosable(false);
        getObject().getTabs().add(tab);
    }

    public void setSelectedIndex(int index) {
        getObject().getSelectionModel().select(index);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List getTabs() {
        return AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) getObject().getTabs());
    }
}
