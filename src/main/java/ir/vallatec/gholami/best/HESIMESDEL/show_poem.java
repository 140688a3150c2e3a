package ir.vallatec.gholami.best.HESIMESDEL;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;


public class show_poem extends Activity {
	public static show_poem mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

public static Class<?> getObject() {
		return show_poem.class;
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.vallatec.gholami.best.HESIMESDEL", "ir.vallatec.gholami.best.HESIMESDEL.show_poem");
			processBA.loadHtSubs(this.getClass());
		}
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		mostCurrent = this;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.vallatec.gholami.best.HESIMESDEL", "ir.vallatec.gholami.best.HESIMESDEL.show_poem");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        main.initializeProcessGlobals();
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
        BA.LogInfo("** Activity (show_poem) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        processBA.setActivityPaused(true);
        mostCurrent = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        if (activityBA != null)
            processBA.setActivityPaused(false);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _textscroll = null;
public anywheresoftware.b4a.objects.LabelWrapper _poem_text = null;
public anywheresoftware.b4a.sql.SQL database = null;
public ir.vallatec.gholami.best.HESIMESDEL.main _main = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("show_poem",mostCurrent.activityBA);
if (mostCurrent.database.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AsheqaneHa.db",anywheresoftware.b4a.keywords.Common.False);};
mostCurrent._poem_text.Initialize(mostCurrent.activityBA,"");
mostCurrent._textscroll.getPanel().AddView((android.view.View)(mostCurrent._poem_text.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),mostCurrent._textscroll.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),(int) (-2));
mostCurrent._poem_text.setText((Object)(main._selectedpoemname+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+main._selectedpoemtext));
mostCurrent._poem_text.setGravity((int) (53));
mostCurrent._poem_text.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._poem_text.setTextSize((float) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Size.txt"))));
switch (BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Font.txt"),BA.NumberToString(((int)0) ),BA.NumberToString(((int)1) ),BA.NumberToString(((int)2) ),BA.NumberToString(((int)3) ))) {
case 0: {
mostCurrent._poem_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_UltraLight.ttf"));
 break;}
case 1: {
mostCurrent._poem_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Light.ttf"));
 break;}
case 2: {
mostCurrent._poem_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Medium.ttf"));
 break;}
case 3: {
mostCurrent._poem_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Bold.ttf"));
 break;}
}
;
return "";
}
public static String  _b_back_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _b_share_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("text/plain");
_intent.PutExtra("android.intent.extra.TEXT",(Object)(main._selectedpoemname+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+main._selectedpoemtext));
_intent.WrapAsIntentChooser("\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc \u0631\u0645\u0627\u0646");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
return "";
}
public static String  _b_fav_click() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery("SELECT * FROM AsheqanehaTable WHERE ID = "+BA.NumberToString(main._selectedpoemid))));
_c.setPosition((int) (0));
if (_c.GetInt("Favorite")==0) { 
mostCurrent.database.ExecNonQuery("UPDATE AsheqanehaTable SET Favorite = 1 WHERE ID = "+BA.NumberToString(main._selectedpoemid));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0628\u0647 \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent.database.ExecNonQuery("UPDATE AsheqanehaTable SET Favorite = 0 WHERE ID = "+BA.NumberToString(main._selectedpoemid));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u0632 \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627 \u062d\u0630\u0641 \u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
_c.Close();
return "";
}
public static String  _globals() throws Exception{
mostCurrent._textscroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._poem_text = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.database = new anywheresoftware.b4a.sql.SQL();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
