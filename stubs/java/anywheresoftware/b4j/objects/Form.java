// Stand-in for the B4J jFX library's Form, which no registry serves here. Closing the window raises
// MainForm_CloseRequest(EventData).
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import javafx.scene.Scene;
import javafx.scene.layout.AnchorPane;
import javafx.stage.Stage;

public class Form {
    Stage stage;
    private PaneWrapper.ConcretePaneWrapper rootPane;

    public void initWithStage(BA ba, Stage stage, double width, double height) {
        this.stage = stage;
        rootPane = AbsObjectWrapper.ConvertToWrapper(new PaneWrapper.ConcretePaneWrapper(), new AnchorPane());
        stage.setScene(new Scene(rootPane.getObject(), width, height));
        stage.setOnCloseRequest(e -> ba.raiseEvent(this, "mainform_closerequest",
                AbsObjectWrapper.ConvertToWrapper(new NodeWrapper.ConcreteEventWrapper(), e)));
    }

    public void Show() {
        stage.show();
    }

    public void setWindowHeight(double height) {
        stage.setHeight(height);
    }

    public void setResizable(boolean resizable) {
        stage.setResizable(resizable);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public List getStylesheets() {
        return AbsObjectWrapper.ConvertToWrapper(new List(), (java.util.List) stage.getScene().getStylesheets());
    }

    public PaneWrapper.ConcretePaneWrapper getRootPane() {
        return rootPane;
    }
}
