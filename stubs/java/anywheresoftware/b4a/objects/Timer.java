// Stand-in for the B4J runtime's Timer (jCore), which no registry serves here: raises <event>_Tick on the
// JavaFX thread every interval while enabled.
package anywheresoftware.b4a.objects;

import java.util.concurrent.ScheduledFuture;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String event;
    private long interval;
    private ScheduledFuture<?> ticks;

    public void Initialize(BA ba, String event, long interval) {
        this.ba = ba;
        this.event = event + "_tick";
        this.interval = interval;
    }

    public boolean getEnabled() {
        return ticks != null;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == getEnabled())
            return;
        if (enabled) {
            ScheduledFuture<?>[] own = new ScheduledFuture<?>[1];
            own[0] = ticks = BA.runLater(interval, interval, () -> {
                if (ticks == own[0])
                    ba.raiseEvent(this, event);
            });
        } else {
            ticks.cancel(false);
            ticks = null;
        }
    }
}
