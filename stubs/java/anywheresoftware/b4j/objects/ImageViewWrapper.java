// Stand-in for the B4J jFX library's ImageView and Image, which no registry serves here.
package anywheresoftware.b4j.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;

public class ImageViewWrapper extends NodeWrapper<ImageView> {
    public void SetImage(Image image) {
        getObject().setImage(image);
    }

    public static class ImageWrapper extends AbsObjectWrapper<Image> {
    }
}
