package b4a.example;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * The farakhani example (not a test, not part of the app): a B4A-style activity that reads its own small
 * DB (the asset farakhani_example.db, table Poets: ID, Name, Book, Picture) through farakhani, into a
 * label and a list of two lines and a bitmap. Start: mvn -q test-compile exec:exec@launch -Dlaunch=b4a.example.main
 */
public class main extends Activity {
	public static main mostCurrent;
	public static BA processBA;
	BA activityBA;
	BALayout layout;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		processBA = new BA(this.getApplicationContext(), null, null, "b4a.example", "b4a.example.main");
		processBA.loadHtSubs(this.getClass());
		layout = new BALayout(this);
		setContentView(layout);
		activityBA = new BA(this, layout, processBA, "b4a.example", "b4a.example.main");
		processBA.raiseEvent2(null, true, "activity_create", false, true);
	}

public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.farakhani _poets = new b4a.example.farakhani();
public anywheresoftware.b4a.sql.SQL _sql = new anywheresoftware.b4a.sql.SQL();
public anywheresoftware.b4a.objects.LabelWrapper _label1 = new anywheresoftware.b4a.objects.LabelWrapper();
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._poets._initialize(mostCurrent.activityBA);
mostCurrent._label1.Initialize(mostCurrent.activityBA,"Label1");
mostCurrent.layout.addView(mostCurrent._label1.getObject(),new BALayout.LayoutParams(0,0,-1,-2));
mostCurrent._listview1.Initialize(mostCurrent.activityBA,"ListView1");
mostCurrent.layout.addView(mostCurrent._listview1.getObject(),new BALayout.LayoutParams(0,100,-1,-1));
 // the book of the poet with ID 3, then every poet with his book and picture
mostCurrent._poets._farakhanimatn("farakhani_example.db",mostCurrent._sql,new anywheresoftware.b4a.sql.SQL.CursorWrapper(),"SELECT * FROM Poets WHERE ID = ","3",mostCurrent._label1,"Book");
mostCurrent._poets._twolineandbitmaptitr("farakhani_example.db",mostCurrent._sql,null,"SELECT * FROM Poets ORDER BY ID",mostCurrent._listview1,"Name","Book","ID","Picture",new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper());
return "";
}
}
