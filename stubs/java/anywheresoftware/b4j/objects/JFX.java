// Stand-in for the B4J jFX library's fx object, which no registry serves here.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.objects.streams.File;

import javafx.scene.control.Alert;
import javafx.scene.control.ButtonBar.ButtonData;
import javafx.scene.control.ButtonType;
import javafx.scene.input.ClipboardContent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;

public class JFX {
    public static final Alert.AlertType MSGBOX_INFORMATION = Alert.AlertType.INFORMATION;
    public static final Alert.AlertType MSGBOX_WARNING = Alert.AlertType.WARNING;
    public static final Alert.AlertType MSGBOX_CONFIRMATION = Alert.AlertType.CONFIRMATION;
    public static final ColorsHolder Colors = new ColorsHolder();

    public static class ColorsHolder {
        public final Paint Red = Color.RED;
        public final Paint Yellow = Color.YELLOW;
        public final Paint White = Color.WHITE;
        public final Paint Green = Color.GREEN;
    }

    // Modal; returns -1 (positive), -3 (cancel) or -2 (negative). An empty caption leaves that button out.
    public static int Msgbox2(Form owner, Object message, String title, String positive, String cancel,
            String negative, Object icon) {
        Alert alert = new Alert(icon instanceof Alert.AlertType ? (Alert.AlertType) icon : Alert.AlertType.NONE);
        alert.initOwner(owner.stage);
        alert.setTitle(title);
        alert.setHeaderText(null);
        alert.setContentText(String.valueOf(message));
        alert.getButtonTypes().clear();
        String[] captions = {positive, cancel, negative};
        ButtonData[] kinds = {ButtonData.OK_DONE, ButtonData.CANCEL_CLOSE, ButtonData.NO};
        for (int i = 0; i < 3; i++) {
            if (!captions[i].isEmpty())
                alert.getButtonTypes().add(new ButtonType(captions[i], kinds[i]));
        }
        ButtonData answer = alert.showAndWait().map(ButtonType::getButtonData).orElse(ButtonData.CANCEL_CLOSE);
        return answer == ButtonData.OK_DONE ? -1 : answer == ButtonData.NO ? -2 : -3;
    }

    public Font LoadFont(String dir, String name, double size) throws Exception {
        return Font.loadFont(File.OpenInput(dir, name), size);
    }

    private static Font materialIcons;

    // the Material Icons font of the org.webjars:material-design-icons package, read from the jar once
    public Font CreateMaterialIcons(float size) {
        if (materialIcons == null)
            materialIcons = Font.loadFont(JFX.class.getResource(
                    "/META-INF/resources/webjars/material-design-icons/4.0.0/MaterialIcons-Regular.ttf").toExternalForm(), size);
        return Font.font(materialIcons.getFamily(), size);
    }

    public void ShowExternalDocument(String uri) {
        FxBA.application.getHostServices().showDocument(uri);
    }

    public static class ClipboardWrapper {
        public static void SetString(String text) {
            ClipboardContent content = new ClipboardContent();
            content.putString(text);
            javafx.scene.input.Clipboard.getSystemClipboard().setContent(content);
        }
    }
}
