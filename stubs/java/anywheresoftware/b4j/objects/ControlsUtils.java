// Stand-in for the B4J jControlsFX library's notifications, which no registry serves here: a short-lived
// window at the screen's corner; type 1 warning, 3 success, 4 error.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.BA;

import javafx.geometry.Rectangle2D;
import javafx.scene.Scene;
import javafx.scene.control.Label;
import javafx.stage.Screen;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class ControlsUtils {
    public void ShowNotification(String title, String message, int type) {
        Label text = new Label(title + "\n" + message);
        text.getStyleClass().add("notification");
        String color = type == 4 ? "#c62828" : type == 3 ? "#2e7d32" : type == 1 ? "#ef6c00" : "#37474f";
        text.setStyle("-fx-padding: 12; -fx-text-fill: white; -fx-background-color: " + color + ";");
        Stage stage = new Stage(StageStyle.UNDECORATED);
        stage.setTitle(title);
        stage.setAlwaysOnTop(true);
        stage.setScene(new Scene(text));
        Rectangle2D screen = Screen.getPrimary().getVisualBounds();
        stage.setOnShown(e -> {
            stage.setX(screen.getMaxX() - stage.getWidth() - 10);
            stage.setY(screen.getMaxY() - stage.getHeight() - 10);
        });
        stage.show();
        BA.runLater(5000, 0, stage::close);
    }
}
