package ir.vallatec.gholami.best.HESIMESDEL;

import android.app.Activity;

/** The app's faslha activity module: here only the members main uses. */
public class faslha extends Activity {
	public static faslha mostCurrent;

public static String  _process_globals() throws Exception{
return "";
}
}
