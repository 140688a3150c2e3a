package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's Timer (B4A runtime, not served): while enabled, raises Tick every interval (ms) on
 * the main thread.
 */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private final Runnable tick = new Runnable() {
        public void run() {
            ba.raiseEvent2(Timer.this, false, eventName + "_tick", false);
            if (enabled)
                BA.handler.postDelayed(this, interval);
        }
    };

    public void Initialize(BA ba, String EventName, long Interval) {
        this.ba = ba;
        this.eventName = EventName.toLowerCase(BA.cul);
        this.interval = Interval;
    }

    public void setEnabled(boolean Enabled) {
        enabled = Enabled;
        BA.handler.removeCallbacks(tick);
        if (Enabled)
            BA.handler.postDelayed(tick, interval);
    }
}
