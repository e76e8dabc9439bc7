// Stand-in for the B4J jNetwork library's Socket, which no registry serves here: Connect raises
// <event>_Connected(successful) on the JavaFX thread.
package anywheresoftware.b4a.objects;

import java.net.InetSocketAddress;
import java.net.Socket;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import javafx.application.Platform;

public class SocketWrapper extends AbsObjectWrapper<Socket> {
    private String event;

    public void Initialize(String event) {
        this.event = event + "_connected";
        setObject(new Socket());
    }

    public void Connect(BA ba, String host, int port, int timeoutMs) {
        Socket socket = getObject();
        new Thread(() -> {
            boolean connected;
            try {
                socket.connect(new InetSocketAddress(host, port), timeoutMs);
                connected = true;
            } catch (Exception e) {
                connected = false;
            }
            boolean successful = connected;
            Platform.runLater(() -> ba.raiseEvent(this, event, successful));
        }, "socket-connect").start();
    }

    public void Close() {
        try {
            getObject().close();
        } catch (Exception e) {
            // already closed
        }
    }
}
