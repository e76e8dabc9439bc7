// Stand-in for the B4J jFX library's MediaPlayer, which no registry serves here: plays through javafx-media.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import javafx.scene.media.Media;
import javafx.scene.media.MediaPlayer;

public class MediaPlayerWrapper extends AbsObjectWrapper<MediaPlayer> {
    public void Initialize(BA ba, String event, String uri) {
        try {
            setObject(new MediaPlayer(new Media(uri)));
        } catch (Exception e) {
            BA.printException(e, true);
        }
    }

    public void Play() {
        if (getObject() != null)
            getObject().play();
    }
}
