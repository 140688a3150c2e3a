import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import wrap.DgAd;

/**
 * The ad wall's example (not a test): an activity in the B4A way whose Activity_Create shows the app wall
 * through the dgad library. Start it with: mvn -q test-compile exec:exec@launch -Dlaunch=DgAdExample
 */
public class DgAdExample extends Activity {
    public static DgAdExample mostCurrent;
    public BA activityBA;
    public static DgAd _dgad = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        BALayout layout = new BALayout(this);
        setContentView(layout);
        activityBA = new BA(this, layout, null, getPackageName(), "DgAdExample");
        activityBA.loadHtSubs(DgAdExample.class);
        _activity_create(true);
    }

    public static String _activity_create(boolean _firsttime) {
        _dgad = new DgAd();
        _dgad.Initialize(mostCurrent.activityBA);
        _dgad.SetTest(false);
        _dgad.ShowAppWall(mostCurrent.activityBA);
        return "";
    }
}
