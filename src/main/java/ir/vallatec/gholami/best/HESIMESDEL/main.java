/*
 * Main screen activity: it sets up the shared process BA on first launch, waits until its root
 * layout has a real size, and then raises activity_create and activity_resume, which reach the
 * static underscore handlers further down. _activity_create builds a right-side navigation drawer
 * and a three-page pager: settings, favorites and the full list. The pages are filled from a
 * SQLite database copied out of the assets, and the font and size settings are kept in small text
 * files in the internal directory. Row clicks copy the chosen row into the public static
 * _selectedpoem fields and start show_poem, and long clicks flip the Favorite column and rebuild
 * the favorites list. Every static handler reaches the views through mostCurrent, which is set on
 * create and resume and cleared on pause.
 */
package ir.vallatec.gholami.best.HESIMESDEL;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@SuppressWarnings("unchecked")
public class main extends Activity implements B4AActivity{
	/**
	 * Current visible instance. onCreate and onResume set it and onPause clears it to null. Every
	 * static event handler below dereferences it, so they rely on being called while an instance
	 * is between resume and pause.
	 */
	public static main mostCurrent;
	/**
	 * Set by WaitForLayout once the root layout has a nonzero width. Each onCreate resets it so
	 * the new instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process. It decides whether
	 * onCreate builds processBA, and it is passed to activity_create as the first-time flag.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run its body once per process. It is set before the calls, so
     * a failed run is not repeated.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide BA built from the application context on the first onCreate. It outlives single
	 * activity instances and dispatches events to the handlers in this class.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA bound to this activity and its layout. It stays null until afterFirstLayout
	 * runs, and onResume uses that null to tell a fresh create from a real resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    /**
     * Lazily created by addMenuItem. When it is null, onCreateOptionsMenu reports that there is no
     * menu.
     */
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate (not the
     * first) finishes it so two copies do not stay alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Public static hand-off fields filled by the item-click handlers just before show_poem is
     * started. _process_globals resets them to empty and 0.
     */
    public static String _selectedpoemname = "";
    public static String _selectedpoemtext = "";
    public static int _selectedpoemid = 0;

/**
 * Returns the class token that StartActivity, CallSubDelayed and CallSubNew use to address this
 * activity.
 */
public static Class<?> getObject() {
		return main.class;
	}
	@Override
	@SuppressWarnings("deprecation")
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// On the first creation the process BA is built from the application context, loadHtSubs
		// registers this class's handler subs for event lookup, and the device density is stored.
		// With a density of 2.0, a later DipToCurrent(300) gives 600 pixels.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.vallatec.gholami.best.HESIMESDEL", "ir.vallatec.gholami.best.HESIMESDEL.main");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // Hooks are raised through processBA, so on the very first run this line must come after
        // the block above has assigned it.
        processBA.runHook("oncreate", this, null);
		// Android requires requestFeature to be called before setContentView, so the no-title and
		// fullscreen window settings have to precede the content view below.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Marking this instance current before the layout wait means that WaitForLayout and
		// afterFirstLayout act on it and not on an older one.
		mostCurrent = this;
        // Drops the weak link to the previous instance's activity BA until afterFirstLayout
        // installs a new one.
        processBA.sharedProcessBA.activityBA = null;
		// A bare BALayout becomes the content view; the real views are added later by
		// _activity_create once the size is known.
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The layout wait is posted after 5 ms only when startFromActivity returns true; the same
        // runnable is also handed to that call.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has been measured. It then pins the layout params to
	 * the measured height and width and triggers afterFirstLayout exactly once per creation.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if the wait already completed or the activity paused in between, because
			// onPause sets mostCurrent to null.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means no layout pass has happened yet, so the check is posted again
            // after another 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// The measured size is written back into the layout params, so the root keeps these
			// pixel dimensions from now on.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the activity BA and wrapper, runs process globals once and instance globals on every
	 * creation, then raises activity_create. If the instance is still current afterwards, it
	 * raises activity_resume directly, because the onResume that ran earlier skipped it while
	 * activityBA was null.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.vallatec.gholami.best.HESIMESDEL", "ir.vallatec.gholami.best.HESIMESDEL.main");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the runtime gets SHELL on the first run and then CREATE with all the
        // objects, and the activity wrapper is set up again for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.vallatec.gholami.best.HESIMESDEL.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before instance globals, and _globals must run before
        // activity_create, because _activity_create dereferences the wrappers it creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared only after activity_create has seen it, so the handler receives true exactly
		// once per process.
		isFirst = false;
		// activity_create may start another activity, and that pauses this one and clears
		// mostCurrent. In that case the resume step is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // From API 11 the options menu is invalidated through reflection, so any items added
        // during activity_create are built into the menu.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
        }
	}
	/**
	 * Collects menu items that are turned into real Android menu entries on the next
	 * onCreateOptionsMenu.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button through reflection only when an
	 * activity_actionbarhomeclick handler exists. An oncreateoptionsmenu hook returning true takes
	 * over the whole menu. Otherwise each collected item becomes a menu entry whose click raises
	 * "<event>_click", so an event name of "Share" raises share_click.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
        // With no items added, returning false shows no menu at all.
        if (menuItems == null)
            return false;
        for (B4AMenuItem bmi : menuItems) {
            android.view.MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            // From API 11, items flagged addToBar get setShowAsAction through reflection;
            // reflection errors are printed and the item stays in the plain menu.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bmi.addToBar) {
                        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This fixed id is treated as the action bar home press and is routed to
    // activity_actionbarhomeclick. Any other id goes to the default handling.
    if (item.getItemId() == 16908332) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    // Always returns true so the menu is shown, after giving the onprepareoptionsmenu hook a
    // chance to change it.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
    
}
    /**
     * Forwards focus changes only when a matching handler sub exists, so no event is raised for
     * nothing.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Click listener for one menu entry. It raises the stored lower-case event name with "_click"
	 * appended and passes the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * The activity_keypress lookup is cached in onKeySubExist. From API 18 the back key is posted
     * to the handler and reported as consumed at once, so the handler runs after onKeyDown has
     * returned. Other keys are handled in line, and a false result falls through to the default
     * behaviour.
     */
    @Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                if (HandleKeyDelayed(keyCode))
                    return true;
            }
        }
		return super.onKeyDown(keyCode, event);
	}
    /**
     * Runnable that carries the key code for the deferred back-key path.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            HandleKeyDelayed(kc);
        }
    }
    /**
     * Raises activity_keypress and reads its Boolean result. Null or true means consumed. False on
     * the back key finishes the activity and counts as consumed, while false on any other key
     * returns false for default handling. With the drawer open, _activity_keypress returns true on
     * back, so the activity stays open.
     */
    private boolean HandleKeyDelayed(int kc) {
        Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, kc);
        
        if (res != null && !res) {
            if (kc == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
        return true;
    }
    /**
     * Tri-state caches: null means the sub has not been looked up yet; after the first key event
     * they hold the subExists answer.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	/**
	 * The first key-up looks up activity_keyup and caches it. When the handler exists, a null or
	 * true result consumes the key, and only an explicit false passes it to the default handling.
	 */
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	/**
	 * setIntent makes getIntent return the newest intent before the onnewintent hook sees it.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Skips everything when the pause comes before afterFirstLayout, since _activity is still null
     * then. Otherwise it dismisses open message boxes, raises activity_pause with isFinishing as
     * the user-closed flag, marks the process paused and clears mostCurrent. If the activity is
     * not finishing, previousOne is kept so the next onCreate can finish this instance.
     */
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears previousOne so a later onCreate has no stale instance to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * Becomes current again and, if the activity BA already exists, posts a ResumeMessage. During
     * the first create activityBA is still null, and afterFirstLayout raises the resume itself.
     */
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Deferred resume that holds its activity weakly. It does nothing if another instance became
     * current or this one paused before the message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The BA handles the result first, then the hook gets only the request and result codes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the "globals" event, which reaches _globals and creates fresh wrapper objects for the
	 * current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Only the first permission is reported, together with whether its first grant result equals
     * 0. With an empty array the handler receives "" and false. The event is raised through
     * raiseEventFromDifferentThread.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        Object[] o;
        if (permissions.length > 0)
            o = new Object[] {permissions[0], grantResults[0] == 0};
        else
            o = new Object[] {"", false};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }

/**
 * True when the current instance of main, show_poem or faslha is non-null, which by the rules
 * above means one of them is resumed.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (show_poem.mostCurrent != null);
vis = vis | (faslha.mostCurrent != null);
return vis;}

/**
 * Runs the _process_globals of all three activities once per process. A checked exception from
 * them is rethrown wrapped in a RuntimeException, and the flag is already set, so they are not
 * retried.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        main._process_globals();
show_poem._process_globals();
faslha._process_globals();
		
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}

/**
 * These instance fields stay null until _globals assigns new wrapper objects for each creation.
 * _activity_create then initializes and places the views it uses.
 */
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ButtonWrapper button = null;
public com.example.MyClass crbtHelper = null;
public de.amberhome.navdrawer.NavigationDrawer drawer = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _drawer_topimage = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _drawer_scroll = null;
public anywheresoftware.b4a.objects.PanelWrapper _drawer_panel = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _d_arrowright_img = null;
public anywheresoftware.b4a.objects.LabelWrapper _d_arrowright_lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper drawerDivider1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _part1_label = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _d_rate_img = null;
public anywheresoftware.b4a.objects.LabelWrapper _d_rate_lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _d_intro_img = null;
public anywheresoftware.b4a.objects.LabelWrapper _d_intro_lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _d_send_img = null;
public anywheresoftware.b4a.objects.LabelWrapper _d_send_lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _d_bug_img = null;
public anywheresoftware.b4a.objects.LabelWrapper _d_bug_lbl = null;
public anywheresoftware.b4a.objects.LabelWrapper drawerDivider2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _part2_label = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _d_site_img = null;
public anywheresoftware.b4a.objects.LabelWrapper _d_site_lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _d_support_img = null;
public anywheresoftware.b4a.objects.LabelWrapper _d_support_lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _d_spons_img = null;
public anywheresoftware.b4a.objects.LabelWrapper _d_spons_lbl = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _splash_image = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _splash_center = null;
public anywheresoftware.b4a.objects.Timer _splash_timer = null;
public anywheresoftware.b4a.objects.LabelWrapper _appname = null;
public anywheresoftware.b4a.objects.LabelWrapper _shadow = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_rate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_support = null;
public anywheresoftware.b4a.objects.ButtonWrapper _b_menu = null;
public mjt.wrapper.MaterialTabStrip _mtabs = null;
public de.amberhome.viewpager.AHViewPager pager = null;
public de.amberhome.viewpager.AHFixedTabs _mpages_tab = null;
public de.amberhome.viewpager.AHPageContainer _mpages_container = null;
public anywheresoftware.b4a.objects.PanelWrapper _list_panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _fav_panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _settings_panel = null;
public anywheresoftware.b4a.objects.ListViewWrapper _matlab_list = null;
public anywheresoftware.b4a.objects.EditTextWrapper _matlab_list_search = null;
/**
 * SQLite wrapper over the copy of AsheqaneHa.db in the internal directory; all list, search and
 * favorite queries use the table AsheqanehaTable.
 */
public anywheresoftware.b4a.sql.SQL database = null;
public anywheresoftware.b4a.objects.ListViewWrapper _fav_list = null;
public anywheresoftware.b4a.objects.LabelWrapper _nofav_text = null;
public anywheresoftware.b4a.objects.LabelWrapper _s_partfont = null;
public anywheresoftware.b4a.objects.LabelWrapper _s_divider1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _s_fonts_bg = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _s_ultralight = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _s_light = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _s_medium = null;
public anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper _s_bold = null;
public anywheresoftware.b4a.objects.LabelWrapper _s_partsize = null;
public anywheresoftware.b4a.objects.LabelWrapper _s_divider2 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _s_textsize = null;
public anywheresoftware.b4a.objects.LabelWrapper _s_sample_text = null;
public ir.vallatec.gholami.best.HESIMESDEL.show_poem _show_poem = null;
public ir.vallatec.gholami.best.HESIMESDEL.faslha _faslha = null;
/**
 * Runs once per creation and builds the whole screen: default settings files, a one-time database
 * copy, the drawer with its rows, the three pager pages with their lists and settings controls,
 * the tab strip, and a splash overlay. Its order matters. Views are placed before the z-order
 * calls near the end, and the splash views are added last so they sit above everything.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _fav_c = null;
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _dspinner = null;
anywheresoftware.b4a.objects.drawable.StateListDrawable _searchbackground = null;
mostCurrent.crbtHelper.Initialize(mostCurrent.activityBA,(int) (390));
mostCurrent.crbtHelper.StartCRBT();
// Writes the default font index "3" on first run; the switch further down maps 3 to the bold radio
// button and typeface.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Font.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Font.txt","3");
 };
// Writes the default text size "18" on first run; it becomes both the seek bar position and the
// sample text size.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Size.txt")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Size.txt","18");
 };
// The marker file shows that the database has already been copied from the assets
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"\u0634\u0633\u0634\u0633\u0634\u0633\u0633.txt")==anywheresoftware.b4a.keywords.Common.False) { 
// The copy runs before the marker is written, so if the copy throws, no marker exists and the next
// launch copies again. Once the marker exists, the internal copy and its Favorite flags are never
// overwritten.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"AsheqaneHa.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AsheqaneHa.db");
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"\u0634\u0633\u0634\u0633\u0634\u0633\u0633.txt","");
 };
// The database is opened only when it is not already open, and always from the internal copy, so
// favorite updates persist across launches.
if (mostCurrent.database.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.database.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"AsheqaneHa.db",anywheresoftware.b4a.keywords.Common.False);};
// The activity's root view is wrapped as a panel and becomes the drawer host. The navigation panel
// is 300dip wide on the right, which is 600 pixels at density 2.
mostCurrent.drawer.Initialize2(mostCurrent.activityBA,"Drawer",(anywheresoftware.b4a.objects.PanelWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(mostCurrent._activity.getObject()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),mostCurrent.drawer.GRAVITY_RIGHT);
mostCurrent.drawer.SetEdgeSize(mostCurrent.drawer.GRAVITY_RIGHT,(int) (0));
mostCurrent.drawer.getNavigationPanel().setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (233),(int) (233),(int) (233)));
// Later lines set _appname, _shadow and _mtabs without initializing them here, so this layout load
// must stay ahead of them.
mostCurrent.drawer.getContentPanel().LoadLayout("Main_Layout",mostCurrent.activityBA);
// The shadow drawable is resolved by resource name through getDrawableResource.
mostCurrent.drawer.SetShadowDrawable(mostCurrent.drawer.GRAVITY_RIGHT,(android.graphics.drawable.Drawable)(getDrawableResource("drawer_shadow")));
mostCurrent._drawer_topimage.Initialize(mostCurrent.activityBA,"Drawer_TopImage");
mostCurrent._drawer_topimage.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._drawer_topimage.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"Main_Drawer_Image.png").getObject()));
// The header image fills the top 300 by 150 dip of the navigation panel.
mostCurrent.drawer.getNavigationPanel().AddView((android.view.View)(mostCurrent._drawer_topimage.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
// The scroll view takes the rest of the height: on a 1280 pixel tall screen at density 2 that is
// 1280 - 300 = 980 pixels. It is placed directly under the header.
mostCurrent._drawer_scroll.Initialize(mostCurrent.activityBA,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
mostCurrent.drawer.getNavigationPanel().AddView((android.view.View)(mostCurrent._drawer_scroll.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (150)));
mostCurrent._d_arrowright_img.Initialize(mostCurrent.activityBA,"D_Arrow_Right_IMG");
mostCurrent._d_arrowright_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"Drawer_ArrowRight.png").getObject()));
mostCurrent._d_arrowright_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// The label shares its image's event name, so tapping the text or the icon both reach
// _d_arrow_right_img_click. The rows below follow the same pattern.
mostCurrent._d_arrowright_lbl.Initialize(mostCurrent.activityBA,"D_Arrow_Right_IMG");
mostCurrent._d_arrowright_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_light.ttf"));
mostCurrent._d_arrowright_lbl.setGravity((int) (22));
mostCurrent._d_arrowright_lbl.setTextSize((float) (16));
mostCurrent._d_arrowright_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._d_arrowright_lbl.setText((Object)("\u0645\u0646\u0627\u0628\u0639 \u0645\u0637\u0627\u0644\u0628 \u0628\u0631\u0646\u0627\u0645\u0647"));
// Each drawer row puts a 24dip icon at x = 300 - 48 = 252dip and a label from x 0 with width 300 -
// 78 = 222dip. The icon top sits 12dip below the label top, so in the 48dip row starting at 94
// both are centred on 118dip.
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_arrowright_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_arrowright_lbl.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
// The dividers are 1dip labels whose background colour draws the line, placed at 48dip and later
// at 286dip.
mostCurrent.drawerDivider1.Initialize(mostCurrent.activityBA,"");
mostCurrent.drawerDivider1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (186),(int) (193),(int) (201)));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent.drawerDivider1.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._part1_label.Initialize(mostCurrent.activityBA,"");
mostCurrent._part1_label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_medium.ttf"));
mostCurrent._part1_label.setGravity((int) (22));
mostCurrent._part1_label.setTextSize((float) (16));
mostCurrent._part1_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
// Section heading at 58dip, between the first divider and the first item row at 94dip.
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._part1_label.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (58)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (288)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._d_rate_img.Initialize(mostCurrent.activityBA,"D_Rate_IMG");
mostCurrent._d_rate_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"Drawer_Rate.png").getObject()));
mostCurrent._d_rate_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._d_rate_lbl.Initialize(mostCurrent.activityBA,"D_Rate_IMG");
mostCurrent._d_rate_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_light.ttf"));
mostCurrent._d_rate_lbl.setGravity((int) (22));
mostCurrent._d_rate_lbl.setTextSize((float) (16));
mostCurrent._d_rate_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._d_rate_lbl.setText((Object)("\u062f\u0627\u062f\u0646 \u0627\u0645\u062a\u06cc\u0627\u0632 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647"));
// Rows stack 48dip apart: 94, 142, 190 and 238dip for the rate, intro, send and bug rows.
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_rate_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (106)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_rate_lbl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (94)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._d_intro_img.Initialize(mostCurrent.activityBA,"D_Intro_IMG");
mostCurrent._d_intro_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"Drawer_Intorduce.png").getObject()));
mostCurrent._d_intro_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._d_intro_lbl.Initialize(mostCurrent.activityBA,"D_Intro_IMG");
mostCurrent._d_intro_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_light.ttf"));
mostCurrent._d_intro_lbl.setGravity((int) (22));
mostCurrent._d_intro_lbl.setTextSize((float) (16));
mostCurrent._d_intro_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._d_intro_lbl.setText((Object)("\u0645\u0639\u0631\u0641\u06cc \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u062f\u0648\u0633\u062a\u0627\u0646"));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_intro_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (154)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_intro_lbl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (142)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._d_send_img.Initialize(mostCurrent.activityBA,"D_Send_IMG");
mostCurrent._d_send_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"Drawer_Send.png").getObject()));
mostCurrent._d_send_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._d_send_lbl.Initialize(mostCurrent.activityBA,"D_Send_IMG");
mostCurrent._d_send_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_light.ttf"));
mostCurrent._d_send_lbl.setGravity((int) (22));
mostCurrent._d_send_lbl.setTextSize((float) (16));
mostCurrent._d_send_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._d_send_lbl.setText((Object)("\u0627\u0631\u0633\u0627\u0644 \u0641\u0627\u06cc\u0644 \u0646\u0635\u0628\u06cc \u0628\u0631\u0646\u0627\u0645\u0647"));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_send_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (202)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_send_lbl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (190)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._d_bug_img.Initialize(mostCurrent.activityBA,"D_Bug_IMG");
mostCurrent._d_bug_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"Drawer_Bug.png").getObject()));
mostCurrent._d_bug_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._d_bug_lbl.Initialize(mostCurrent.activityBA,"D_Bug_IMG");
mostCurrent._d_bug_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_light.ttf"));
mostCurrent._d_bug_lbl.setGravity((int) (22));
mostCurrent._d_bug_lbl.setTextSize((float) (16));
mostCurrent._d_bug_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._d_bug_lbl.setText((Object)("\u062b\u0628\u062a \u0633\u0641\u0627\u0631\u0634 "));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_bug_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (250)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_bug_lbl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (238)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent.drawerDivider2.Initialize(mostCurrent.activityBA,"");
mostCurrent.drawerDivider2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (186),(int) (193),(int) (201)));
// Second divider and heading at 286 and 296dip start the second section; its support row sits at
// 380dip.
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent.drawerDivider2.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (286)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._part2_label.Initialize(mostCurrent.activityBA,"");
mostCurrent._part2_label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_Medium.ttf"));
mostCurrent._part2_label.setGravity((int) (22));
mostCurrent._part2_label.setTextSize((float) (16));
mostCurrent._part2_label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
mostCurrent._part2_label.setText((Object)("\u062f\u0631\u0628\u0627\u0631\u0647 \u0645\u0627"));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._part2_label.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (296)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (288)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._d_support_img.Initialize(mostCurrent.activityBA,"D_Support_IMG");
mostCurrent._d_support_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"Drawer_Support.png").getObject()));
mostCurrent._d_support_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._d_support_lbl.Initialize(mostCurrent.activityBA,"D_Support_IMG");
mostCurrent._d_support_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_light.ttf"));
mostCurrent._d_support_lbl.setGravity((int) (22));
mostCurrent._d_support_lbl.setTextSize((float) (16));
mostCurrent._d_support_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._d_support_lbl.setText((Object)("\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0644\u06af\u0631\u0627\u0645"));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_support_img.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (392)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24)));
mostCurrent._drawer_scroll.getPanel().AddView((android.view.View)(mostCurrent._d_support_lbl.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (380)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300))-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
// Pages are added as settings, favorites and list, giving indices 0, 1 and 2. _pagerefresh jumps
// to index 2 so the app opens on the list.
mostCurrent._mpages_container.Initialize(mostCurrent.activityBA);
mostCurrent._list_panel.Initialize(mostCurrent.activityBA,"List_Panel");
mostCurrent._list_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._fav_panel.Initialize(mostCurrent.activityBA,"Fav_Panel");
mostCurrent._fav_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._settings_panel.Initialize(mostCurrent.activityBA,"Settings_Panel");
mostCurrent._settings_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// Each page title string here is later read back with GetTitle to label the tab strip.
mostCurrent._mpages_container.AddPage((android.view.View)(mostCurrent._settings_panel.getObject()),"\u062a\u0646\u0638\u06cc\u0645\u0627\u062a");
mostCurrent._mpages_container.AddPage((android.view.View)(mostCurrent._fav_panel.getObject()),"\u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627");
mostCurrent._mpages_container.AddPage((android.view.View)(mostCurrent._list_panel.getObject()),"\u062d\u0633 \u0645\u062b\u0644 \u062f\u0644\u062a\u0646\u06af\u06cc  ");
mostCurrent._appname.setText((Object)("\u062d\u0633 \u0645\u062b\u0644 \u062f\u0644\u062a\u0646\u06af\u06cc   "));
mostCurrent._fav_list.Initialize(mostCurrent.activityBA,"Fav_List");
// The favorites list starts 5% in from the left, is 90% of the width wide, and is 100%y - 218dip
// tall. On a 1280 pixel screen at density 2 that is 1280 - 436 = 844 pixels.
mostCurrent._fav_panel.AddView((android.view.View)(mostCurrent._fav_list.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (218)));
mostCurrent._fav_list.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
// The icon sits near the right edge of each 80dip item. With 720 pixel width at density 2: x = 648
// - 140 = 508 pixels, 15dip from the top. The label takes 648 - 150 = 498 pixels on the left.
mostCurrent._fav_list.getTwoLinesAndBitmap().ImageView.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._fav_list.getTwoLinesAndBitmap().Label.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._fav_list.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._fav_list.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_bold.ttf"));
mostCurrent._fav_list.getTwoLinesAndBitmap().Label.setTextSize((float) (16));
// Black one-dip dividers are applied through reflection by _setlistdivider.
_setlistdivider(mostCurrent._fav_list,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._fav_list.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
// The second line is removed from the item layout; every item is added with an empty second line
// anyway.
mostCurrent._fav_list.getTwoLinesAndBitmap().SecondLabel.RemoveView();
mostCurrent._fav_list.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._fav_list.getTwoLinesAndBitmap().Label.setGravity((int) (22));
// The empty-favorites message covers the same area as the list and is added after it, so it draws
// on top. It is shown or hidden by switching its text colour between black and transparent, not by
// visibility.
mostCurrent._nofav_text.Initialize(mostCurrent.activityBA,"NoFav_Text");
mostCurrent._fav_panel.AddView((android.view.View)(mostCurrent._nofav_text.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._nofav_text.setText((Object)("\u0645\u0648\u0631\u062f\u06cc \u062f\u0631 \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627\u06cc \u0634\u0645\u0627 \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!"));
mostCurrent._nofav_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Medium.ttf"));
mostCurrent._nofav_text.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._nofav_text.setGravity((int) (49));
mostCurrent._nofav_text.setTextSize((float) (18));
_fav_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Only rows with Favorite = 1 are listed. Each item's value is the row ID, which the click
// handlers receive as _value.
_fav_c.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery("SELECT * FROM AsheqanehaTable WHERE Favorite = 1")));
{
final int step268 = 1;
// The limit is rowCount - 1, so an empty result gives -1 and the loop body never runs.
final int limit268 = (int) (_fav_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit268 ;_i = _i + step268 ) {
_fav_c.setPosition(_i);
mostCurrent._fav_list.AddTwoLinesAndBitmap2(_fav_c.GetString("PoemName"),"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"ListIcon.png").getObject()),(Object)(_fav_c.GetInt("ID")));
 }
};
_fav_c.Close();
// An empty favorites list shows the message in black; otherwise it is made transparent.
if (mostCurrent._fav_list.getSize()==0) { 
mostCurrent._nofav_text.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._nofav_text.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
mostCurrent._matlab_list.Initialize(mostCurrent.activityBA,"Matlab_List");
// The full list starts at 56dip, under the search box placed at 5dip with a height of 48dip.
mostCurrent._list_panel.AddView((android.view.View)(mostCurrent._matlab_list.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (218)));
mostCurrent._matlab_list.getTwoLinesAndBitmap().setItemHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._matlab_list.getTwoLinesAndBitmap().ImageView.SetLayout(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._matlab_list.getTwoLinesAndBitmap().Label.SetLayout((int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (75)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
mostCurrent._matlab_list.getTwoLinesAndBitmap().Label.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._matlab_list.getTwoLinesAndBitmap().Label.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_bold.ttf"));
mostCurrent._matlab_list.getTwoLinesAndBitmap().Label.setTextSize((float) (16));
_setlistdivider(mostCurrent._matlab_list,anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._matlab_list.setScrollingBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._matlab_list.getTwoLinesAndBitmap().SecondLabel.RemoveView();
mostCurrent._matlab_list.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._matlab_list.getTwoLinesAndBitmap().Label.setGravity((int) (34));
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Fills the list with every row of the table, in the same item format as favorites.
_c.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery("SELECT * FROM AsheqanehaTable")));
{
final int step290 = 1;
final int limit290 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit290 ;_i = _i + step290 ) {
_c.setPosition(_i);
mostCurrent._matlab_list.AddTwoLinesAndBitmap2(_c.GetString("PoemName"),"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"ListIcon.png").getObject()),(Object)(_c.GetInt("ID")));
 }
};
_c.Close();
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Both drawables are transparent with a 2dip border: _d uses RGB(63,81,181) and _dspinner uses
// blue. The border is the only visible part of the search field background.
_d.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (63),(int) (81),(int) (181)));
_dspinner = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_dspinner.Initialize2(anywheresoftware.b4a.keywords.Common.Colors.Transparent,(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),anywheresoftware.b4a.keywords.Common.Colors.Blue);
// The state list maps enabled to _d and focused or pressed to _dspinner, in that order.
_searchbackground = new anywheresoftware.b4a.objects.drawable.StateListDrawable();
_searchbackground.Initialize();
_searchbackground.AddState(android.R.attr.state_enabled,(android.graphics.drawable.Drawable)(_d.getObject()));
_searchbackground.AddState(android.R.attr.state_focused,(android.graphics.drawable.Drawable)(_dspinner.getObject()));
_searchbackground.AddState(android.R.attr.state_pressed,(android.graphics.drawable.Drawable)(_dspinner.getObject()));
mostCurrent._matlab_list_search.Initialize(mostCurrent.activityBA,"Matlab_List_Search");
mostCurrent._matlab_list_search.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_bold.ttf"));
mostCurrent._matlab_list_search.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._matlab_list_search.setHint("\u0628\u0631\u0627\u06cc \u062c\u0633\u062a\u062c\u0648 \u0639\u0628\u0627\u0631\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f");
mostCurrent._matlab_list_search.setHintColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._matlab_list_search.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
mostCurrent._matlab_list_search.setTextSize((float) (16));
mostCurrent._matlab_list_search.setSingleLine(anywheresoftware.b4a.keywords.Common.True);
// The search box is single-line with bold text, a hint, and the bordered state drawable as its
// background.
mostCurrent._matlab_list_search.setBackground((android.graphics.drawable.Drawable)(_searchbackground.getObject()));
mostCurrent._matlab_list_search.setInputType((int) (1));
mostCurrent._list_panel.AddView((android.view.View)(mostCurrent._matlab_list_search.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._s_fonts_bg.Initialize(mostCurrent.activityBA,"");
mostCurrent._s_fonts_bg.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (150),(int) (0),(int) (0),(int) (0)));
// A translucent black panel (alpha 150) behind the radio buttons. It runs from 68dip for 196dip,
// which covers the four 48dip rows at 68, 116, 164 and 212dip and ends at 264dip, where the size
// heading starts.
mostCurrent._settings_panel.AddView((android.view.View)(mostCurrent._s_fonts_bg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (196)));
mostCurrent._s_partfont.Initialize(mostCurrent.activityBA,"S_PartFont");
mostCurrent._s_partfont.setText((Object)("\u0641\u0648\u0646\u062a \u0631\u0645\u0627\u0646:"));
mostCurrent._s_partfont.setGravity((int) (85));
mostCurrent._s_partfont.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Bold.ttf"));
mostCurrent._s_partfont.setTextSize((float) (17));
mostCurrent._s_partfont.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._settings_panel.AddView((android.view.View)(mostCurrent._s_partfont.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._s_divider1.Initialize(mostCurrent.activityBA,"");
mostCurrent._s_divider1.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (186),(int) (193),(int) (201)));
mostCurrent._settings_panel.AddView((android.view.View)(mostCurrent._s_divider1.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (59)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
// The four font radio buttons share _settings_panel as their parent and are each 10dip narrower
// than the panel width. Their event names lead to the _checkedchange handlers, which save the
// index 0 to 3.
mostCurrent._s_ultralight.Initialize(mostCurrent.activityBA,"S_UltraLight");
mostCurrent._s_ultralight.setGravity((int) (22));
mostCurrent._s_ultralight.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_UltraLight.ttf"));
mostCurrent._s_ultralight.setText((Object)("\u0627\u06cc\u0631\u0627\u0646\u200c\u0633\u0646\u0633 \u062e\u06cc\u0644\u06cc \u0646\u0627\u0632\u06a9"));
mostCurrent._s_ultralight.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._s_ultralight.setTextSize((float) (16));
mostCurrent._settings_panel.AddView((android.view.View)(mostCurrent._s_ultralight.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._s_light.Initialize(mostCurrent.activityBA,"S_Light");
mostCurrent._s_light.setGravity((int) (22));
mostCurrent._s_light.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Light.ttf"));
mostCurrent._s_light.setText((Object)("\u0627\u06cc\u0631\u0627\u0646\u200c\u0633\u0646\u0633 \u0646\u0627\u0632\u06a9"));
mostCurrent._s_light.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._s_light.setTextSize((float) (16));
mostCurrent._settings_panel.AddView((android.view.View)(mostCurrent._s_light.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (116)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._s_medium.Initialize(mostCurrent.activityBA,"S_Medium");
mostCurrent._s_medium.setGravity((int) (22));
mostCurrent._s_medium.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Medium.ttf"));
mostCurrent._s_medium.setText((Object)("\u0627\u06cc\u0631\u0627\u0646\u200c\u0633\u0646\u0633 \u0645\u0639\u0645\u0648\u0644\u06cc"));
mostCurrent._s_medium.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._s_medium.setTextSize((float) (16));
mostCurrent._settings_panel.AddView((android.view.View)(mostCurrent._s_medium.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (164)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._s_bold.Initialize(mostCurrent.activityBA,"S_Bold");
mostCurrent._s_bold.setGravity((int) (22));
mostCurrent._s_bold.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Bold.ttf"));
mostCurrent._s_bold.setText((Object)("\u0627\u06cc\u0631\u0627\u0646\u200c\u0633\u0646\u0633 \u067e\u0631\u0631\u0646\u06af"));
mostCurrent._s_bold.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._s_bold.setTextSize((float) (16));
mostCurrent._settings_panel.AddView((android.view.View)(mostCurrent._s_bold.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (212)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._s_partsize.Initialize(mostCurrent.activityBA,"S_PartSize");
mostCurrent._s_partsize.setText((Object)("\u0627\u0646\u062f\u0627\u0632\u0647 \u0645\u062a\u0646:"));
mostCurrent._s_partsize.setGravity((int) (85));
mostCurrent._s_partsize.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Bold.ttf"));
mostCurrent._s_partsize.setTextSize((float) (17));
mostCurrent._s_partsize.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
mostCurrent._settings_panel.AddView((android.view.View)(mostCurrent._s_partsize.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (264)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)));
mostCurrent._s_divider2.Initialize(mostCurrent.activityBA,"");
mostCurrent._s_divider2.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (186),(int) (193),(int) (201)));
mostCurrent._settings_panel.AddView((android.view.View)(mostCurrent._s_divider2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (311)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._s_textsize.Initialize(mostCurrent.activityBA,"S_TextSize");
// The seek bar ranges from 0 to 32.
mostCurrent._s_textsize.setMax((int) (32));
// Txt_Size.txt must hold a number, because parseDouble throws on anything else. The value is
// truncated to int, so "18" gives 18.
mostCurrent._s_textsize.setValue((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Size.txt"))));
mostCurrent._settings_panel.AddView((android.view.View)(mostCurrent._s_textsize.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
mostCurrent._s_sample_text.Initialize(mostCurrent.activityBA,"");
mostCurrent._settings_panel.AddView((android.view.View)(mostCurrent._s_sample_text.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (354)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (126)));
mostCurrent._s_sample_text.setText((Object)("\u0645\u062a\u0646 \u0646\u0645\u0648\u0646\u0647"));
mostCurrent._s_sample_text.setGravity((int) (65));
mostCurrent._s_sample_text.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
// The sample text is sized from the same file, so the preview matches the saved setting at
// startup.
mostCurrent._s_sample_text.setTextSize((float) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Size.txt"))));
// The saved font string is compared with "0" to "3", and its index selects the case. Content "2"
// checks the medium button and gives the sample the medium typeface. Any other content matches no
// case, so no button is checked and the sample keeps its default typeface.
switch (anywheresoftware.b4a.BA.switchObjectToInt(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Font.txt"),BA.NumberToString(((int)0) ),BA.NumberToString(((int)1) ),BA.NumberToString(((int)2) ),BA.NumberToString(((int)3) ))) {
case 0: {
mostCurrent._s_ultralight.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._s_sample_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_UltraLight.ttf"));
 break;}
case 1: {
mostCurrent._s_light.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._s_sample_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Light.ttf"));
 break;}
case 2: {
mostCurrent._s_medium.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._s_sample_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Medium.ttf"));
 break;}
case 3: {
mostCurrent._s_bold.setChecked(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._s_sample_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Bold.ttf"));
 break;}
}
;
// The pager shows the container pages and raises MPages events. The fixed-tabs view is built on it
// and then removed from the view tree; _mtabs shows the tabs instead, kept in step by the MPages
// and mtabs handlers.
mostCurrent.pager.Initialize2(mostCurrent.activityBA,mostCurrent._mpages_container,"MPages");
mostCurrent._mpages_tab.Initialize(mostCurrent.activityBA,mostCurrent.pager);
mostCurrent._mpages_tab.RemoveView();
mostCurrent._mtabs.setbackgroundcolor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (63),(int) (81),(int) (181)));
mostCurrent._mtabs.changecolor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The pager sits under a 104dip header and is 100%y - 158dip tall. At 1280 pixels and density 2
// that is 1280 - 316 = 964 pixels.
mostCurrent._activity.AddView((android.view.View)(mostCurrent.pager.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (104)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (158)));
{
final int step384 = 1;
// One tab is added per container page, with the page titles in order, so there are three tabs
// matching page indices 0 to 2.
final int limit384 = (int) (mostCurrent._mpages_container.getCount()-1);
_i = (int) (0) ;
for (;_i <= limit384 ;_i = _i + step384 ) {
mostCurrent._mtabs.addTab2(mostCurrent._mpages_container.GetTitle(_i),anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile_bold.ttf"),(float) (15));
 }
};
mostCurrent._activity.setColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (233),(int) (233),(int) (233)));
// The navigation panel and then the shadow label are raised above the pager, which was added after
// them.
mostCurrent.drawer.getNavigationPanel().BringToFront();
mostCurrent._shadow.BringToFront();
mostCurrent._appname.setTextSize((float) (18));
// PageRefresh runs after this handler returns and selects page 2, the full list, without
// animation.
anywheresoftware.b4a.keywords.Common.CallSubDelayed(mostCurrent.activityBA,main.getObject(),"PageRefresh");
mostCurrent._splash_image.Initialize(mostCurrent.activityBA,"Splash_Image");
mostCurrent._splash_image.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"Main_Splash_Background.jpg").getObject()));
mostCurrent._splash_image.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._splash_center.Initialize(mostCurrent.activityBA,"Splash_Center");
// The splash image covers the whole screen and is added late, so it lies above the pager and
// drawer content.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._splash_image.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
// The centre image is a square 68%x wide, centred horizontally with its middle at 40%y. On a 1000
// by 2000 pixel screen: left = 500 - 340 = 160, top = 800 - 340 = 460, size 680.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._splash_center.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (34),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (68),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (68),mostCurrent.activityBA));
// The centre image starts hidden and fades in over 1500 ms.
mostCurrent._splash_center.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._splash_center.SetVisibleAnimated((int) (1500),anywheresoftware.b4a.keywords.Common.True);
// The timer runs on processBA with a 2000 ms interval. Its tick fades both splash views out.
mostCurrent._splash_timer.Initialize(processBA,"Splash_Timer",(long) (2000));
mostCurrent._splash_timer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Back with the drawer open closes it and returns true, so HandleKeyDelayed consumes the key. Back
 * with it closed calls ExitApplication. The menu key toggles the drawer, and that path and all
 * other keys return false.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
if (mostCurrent.drawer.IsDrawerOpen2(mostCurrent.drawer.GRAVITY_RIGHT)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
return anywheresoftware.b4a.keywords.Common.True;
 }else {
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 }else if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_MENU) { 
if (mostCurrent.drawer.IsDrawerOpen2(mostCurrent.drawer.GRAVITY_RIGHT)==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
 }else {
mostCurrent.drawer.OpenDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
 };
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Rebuilds the favorites list on each resume, so changes to the Favorite flags made while away
 * show up. The list is cleared first so rows are not duplicated, and an empty result fades the
 * message in to black over 1000 ms.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _fav_c = null;
int _i = 0;
_fav_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_fav_c.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery("SELECT * FROM AsheqanehaTable WHERE Favorite = 1")));
mostCurrent._fav_list.Clear();
{
final int step4 = 1;
final int limit4 = (int) (_fav_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_fav_c.setPosition(_i);
mostCurrent._fav_list.AddTwoLinesAndBitmap2(_fav_c.GetString("PoemName"),"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"ListIcon.png").getObject()),(Object)(_fav_c.GetInt("ID")));
 }
};
_fav_c.Close();
if (mostCurrent._fav_list.getSize()==0) { 
mostCurrent._nofav_text.SetTextColorAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._nofav_text.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
return "";
}
/**
 * Opens the drawer only if it is closed, and sends the pager behind the other views while it is
 * open.
 */
public static String  _b_menu_click() throws Exception{
if (mostCurrent.drawer.IsDrawerOpen2(mostCurrent.drawer.GRAVITY_RIGHT)==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent.drawer.OpenDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
mostCurrent.pager.SendToBack();
 };
return "";
}
/**
 * Reuses the drawer support row's handler, so both entry points open the same link.
 */
public static String  _b_support_click() throws Exception{
anywheresoftware.b4a.keywords.Common.CallSubNew(mostCurrent.activityBA,main.getObject(),"D_Support_IMG_Click");
return "";
}
/**
 * Opens a fixed store page with a VIEW intent.
 */
public static String  _d_arrow_right_img_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.intent.action.VIEW","https://cafebazaar.ir/app/ir.example.roman.noads");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_in.getObject()));
return "";
}
/**
 * The attachment argument is empty, so _sendemail takes the plain mailto path. The body ends with
 * the app's version code and version name taken from Application.
 */
public static String  _d_bug_img_click() throws Exception{
_sendemail("feedback@mail.example","\u0645\u062a\u0646 \u067e\u06cc\u0627\u0645:\n\n\n--------\u0644\u0637\u0641\u0627 \u0627\u06cc\u0646 \u0628\u062e\u0634 \u0631\u0627 \u062a\u063a\u06cc\u06cc\u0631 \u0646\u062f\u0647\u06cc\u062f\n\u0648\u0631\u0698\u0646 \u0628\u0631\u0646\u0627\u0645\u0647: "+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode())+"\n\u0646\u0627\u0645 \u0646\u0633\u062e\u0647 \u0628\u0631\u0646\u0627\u0645\u0647: "+anywheresoftware.b4a.keywords.Common.Application.getVersionName(),"\u0633\u0641\u0627\u0631\u0634 \u0627\u067e \u0627\u062e\u062a\u0635\u0627\u0635\u06cc \u0628\u0631\u0627\u06cc \u0631\u0645\u0627\u0646 \u0634\u0645\u0627\u200c ","");
return "";
}
/**
 * Shares a fixed plain-text message through a chooser, so the user picks the target app.
 */
public static String  _d_intro_img_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_SEND,"");
_intent.SetType("text/plain");
_intent.PutExtra("android.intent.extra.TEXT",(Object)("\u0628\u0631\u0646\u0627\u0645\u0647 \u0631\u0645\u0627\u0646 \u0647\u0627\u06cc \u0639\u0627\u0634\u0642\u0627\u0646\u0647\u200c \n\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0627\u06cc \u067e\u0631 \u0627\u0632 \u0631\u0645\u0627\u0646 \u0647\u0627\u06cc \u0639\u0627\u0634\u0642\u0627\u0646\u0647 < \u067e\u0644\u06cc\u0633\u06cc < \u0637\u0646\u0632 \u0628\u0627 \u0627\u0645\u06a9\u0627\u0646 \u0627\u0631\u0633\u0627\u0644 \u0631\u0645\u0627\u0646 \u0628\u0647 \u0645\u0627\u0646\u0646\u062f \u0634\u0628\u06a9\u0647 \u0627\u062c\u062a\u0645\u0627\u0639\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0639\u0632\u06cc\u0632\u0627\u0646\n\n\u062f\u0627\u0646\u0644\u0648\u062f \u062f\u0631 \u06a9\u0627\u0641\u0647\u200c\u0628\u0627\u0632\u0627\u0631:\nhttp://cafebazaar.ir/app/ir.example.roman"));
_intent.WrapAsIntentChooser("\u0645\u0639\u0631\u0641\u06cc \u0628\u0631\u0646\u0627\u0645\u0647");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
return "";
}
/**
 * Opens the store's details page with an EDIT intent. If starting it throws, for example when no
 * app handles that scheme, the exception is recorded with setLastException and a toast is shown
 * instead.
 */
public static String  _d_rate_img_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try {
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("android.intent.action.EDIT","bazaar://details?id=ir.example.roman.noads");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
 } 
       catch (Exception e13) {
			processBA.setLastException(e13);
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0628\u0631\u0627\u06cc \u0646\u0638\u0631 \u062f\u0627\u062f\u0646 \u0628\u0627\u06cc\u062f \u0645\u0627\u0631\u06a9\u062a \u06a9\u0627\u0641\u0647\u200c\u0628\u0627\u0632\u0627\u0631 \u0646\u0635\u0628 \u0628\u0627\u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Hands the current activity, obtained through reflection, to ShareMyApp's startShare together
 * with a title string.
 */
public static String  _d_send_img_click() throws Exception{
ir.androgo.sharemyapp_lib.ShareMyApp _s = null;
_s = new ir.androgo.sharemyapp_lib.ShareMyApp();
_s.startShare(new anywheresoftware.b4a.agraham.reflection.Reflection().GetActivity(processBA),"\u200c\u0627\u0634\u062a\u0631\u0627\u06a9\u200c\u06af\u0630\u0627\u0631\u06cc \u0628\u0631\u0646\u0627\u0645\u0647");
return "";
}
/**
 * Opens a fixed web address with a VIEW intent; the sponsor handler below does the same with its
 * own address.
 */
public static String  _d_site_img_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_VIEW,"http://site.example");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
return "";
}
public static String  _d_spons_img_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_VIEW,"http://sponsor.example");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
return "";
}
/**
 * The app-scheme link is tried first. If starting it throws, the exception is recorded and the
 * same channel is opened through an https page.
 */
public static String  _d_support_img_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
try { // Opens the Telegram app
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_VIEW,"tg://resolve?domain=example_channel");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6);
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize(_intent.ACTION_VIEW,"https://telegram.me/example_channel");
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_intent.getObject()));
 };
return "";
}
/**
 * Removes the tap-catching panel that _drawer_draweropened added, and brings the pager back to the
 * front.
 */
public static String  _drawer_drawerclosed(int _drawergravity) throws Exception{
mostCurrent._drawer_panel.RemoveView();
mostCurrent.pager.BringToFront();
return "";
}
/**
 * Each opening creates a transparent panel over the part of the screen the drawer leaves
 * uncovered: 100%x - 300dip wide, which is 1000 - 600 = 400 pixels at density 2. Tapping it raises
 * Drawer_Panel_Click and closes the drawer. Closing removes the panel, so only one exists at a
 * time.
 */
public static String  _drawer_draweropened(int _drawergravity) throws Exception{
mostCurrent._drawer_panel.Initialize(mostCurrent.activityBA,"Drawer_Panel");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._drawer_panel.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (300)),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._drawer_panel.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._drawer_panel.BringToFront();
mostCurrent.drawer.getNavigationPanel().BringToFront();
mostCurrent.pager.SendToBack();
return "";
}
public static String  _drawer_panel_click() throws Exception{
mostCurrent.drawer.CloseDrawer2(mostCurrent.drawer.GRAVITY_RIGHT);
return "";
}
/**
 * Returns the string form of True to its caller and changes nothing else.
 */
public static String  _drawer_topimage_click() throws Exception{
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
}
/**
 * Looks up the clicked row by the ID stored as the item value and copies its name, ID and text
 * into the static fields, then starts show_poem. With no matching row, the three fields keep their
 * previous values.
 */
public static String  _fav_list_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery("SELECT * FROM AsheqanehaTable WHERE ID = "+BA.ObjectToString(_value))));
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_c.setPosition(_i);
_selectedpoemname = _c.GetString("PoemName");
_selectedpoemid = (int) (_c.GetInt("ID"));
_selectedpoemtext = _c.GetString("PoemText");
 }
};
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(show_poem.getObject()));
return "";
}
/**
 * Toggles Favorite for the long-clicked ID: 0 becomes 1 and 1 becomes 0, each with a toast, while
 * any other value is left alone. The favorites list is then rebuilt from the database and the
 * empty message updated, so the favorites page reflects the change at once.
 */
public static String  _fav_list_itemlongclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _fav_c = null;
int _ii = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery("SELECT * FROM AsheqanehaTable WHERE ID = "+BA.ObjectToString(_value))));
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_c.setPosition(_i);
if (_c.GetInt("Favorite")==0) { 
mostCurrent.database.ExecNonQuery("UPDATE AsheqanehaTable SET Favorite = 1 WHERE ID = "+BA.ObjectToString(_value));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0628\u0647 \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else 
{
if (_c.GetInt("Favorite")==1) { 
mostCurrent.database.ExecNonQuery("UPDATE AsheqanehaTable SET Favorite = 0 WHERE ID = "+BA.ObjectToString(_value));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u0632 \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627 \u062d\u0630\u0641 \u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 };};
 }
};
_c.Close();
_fav_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_fav_c.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery("SELECT * FROM AsheqanehaTable WHERE Favorite = 1")));
mostCurrent._fav_list.Clear();
{
final int step14 = 1;
final int limit14 = (int) (_fav_c.getRowCount()-1);
_ii = (int) (0) ;
for (;_ii <= limit14 ;_ii = _ii + step14 ) {
_fav_c.setPosition(_ii);
mostCurrent._fav_list.AddTwoLinesAndBitmap2(_fav_c.GetString("PoemName"),"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"ListIcon.png").getObject()),(Object)(_fav_c.GetInt("ID")));
 }
};
_fav_c.Close();
if (mostCurrent._fav_list.getSize()==0) { 
mostCurrent._nofav_text.SetTextColorAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._nofav_text.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
return "";
}
/**
 * Returns the activity entry the user picks for email, "/cancel/" on cancel, or "" when nothing
 * handles email. It first queries mailto activities, falls back to multiple-send message/rfc822
 * handlers, and lists their app labels in an InputList.
 */
public static String  _chooseemailapp() throws Exception{
anywheresoftware.b4a.phone.PackageManagerWrapper _pm = null;
anywheresoftware.b4a.objects.IntentWrapper _emailintent = null;
anywheresoftware.b4a.objects.IntentWrapper _sendintent = null;
anywheresoftware.b4a.objects.collections.List _lst = null;
anywheresoftware.b4a.objects.collections.List _values = null;
int _i = 0;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _appicon = null;
String _packagename = "";
String _appname = "";
int _result = 0;
_pm = new anywheresoftware.b4a.phone.PackageManagerWrapper();
_emailintent = new anywheresoftware.b4a.objects.IntentWrapper();
_sendintent = new anywheresoftware.b4a.objects.IntentWrapper();
_lst = new anywheresoftware.b4a.objects.collections.List();
_values = new anywheresoftware.b4a.objects.collections.List();
_lst.Initialize();
_values.Initialize();
_emailintent.Initialize(_emailintent.ACTION_SENDTO,"mailto:dummy@dummy.com");
_lst = _pm.QueryIntentActivities((android.content.Intent)(_emailintent.getObject()));
// Some devices only answer to the multiple-send intent
if (_lst.getSize()==0) { 
_sendintent.Initialize("android.intent.action.SEND_MULTIPLE","");
_sendintent.SetType("message/rfc822");
_lst = _pm.QueryIntentActivities((android.content.Intent)(_sendintent.getObject()));
 };
if (_lst.getSize()==0) { 
return "";
 };
{
final int step25 = 1;
final int limit25 = (int) (_lst.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit25 ;_i = _i + step25 ) {
_appicon = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_packagename = BA.ObjectToString(_lst.Get(_i));
// Each entry is cut at its first "/" to get the package: "pkg.mail/.Compose" gives "pkg.mail". An
// entry without "/" makes substring throw.
_packagename = _packagename.substring((int) (0),_packagename.indexOf("/"));
_appname = _pm.GetApplicationLabel(_packagename);
_appicon.setObject((android.graphics.drawable.BitmapDrawable)(_pm.GetApplicationIcon(_packagename)));
_values.Add((Object)(_appname));
 }
};
_result = anywheresoftware.b4a.keywords.Common.InputList(_values,"Send email using",(int) (-1),mostCurrent.activityBA);
// The returned entry is the full string at the picked index; _sendemail passes it to SetComponent.
return BA.ObjectToString((_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL ? (Object)("/cancel/") : (Object)(_lst.Get(_result))));
}

/**
 * Resolves a drawable by name: reflection reads BA.packageName, takes the static field _imagename
 * of that package's R$drawable class as the resource id, then calls getDrawable(id) on the
 * context's resources. A name with no such field makes the reflection call fail.
 */
public static Object getDrawableResource(String _imagename) throws Exception{
Object _resources = null;
anywheresoftware.b4a.agraham.reflection.Reflection _reflector = null;
Object _packname = null;
int _resid = 0;
_resid = (int) (0);
_reflector = new anywheresoftware.b4a.agraham.reflection.Reflection();
_packname = _reflector.GetStaticField("anywheresoftware.b4a.BA","packageName");
_resid = (int) (BA.ObjectToNumber(_reflector.GetStaticField(BA.ObjectToString(_packname)+".R$drawable",_imagename)));
_reflector.Target = (Object)(_reflector.GetContext(processBA));
_reflector.Target = _reflector.RunMethod("getResources");
_resources = _reflector.RunMethod2("getDrawable",BA.NumberToString(_resid),"java.lang.int");
return _resources;
}
/**
 * Assigns new wrapper objects to every view field of the current instance. It runs on every
 * creation through initializeGlobals, so a recreated activity never reuses the previous instance's
 * wrappers.
 */
public static String  _globals() throws Exception{
mostCurrent.button = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent.crbtHelper = new com.example.MyClass();
mostCurrent.drawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._drawer_topimage = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._drawer_scroll = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._drawer_panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._d_arrowright_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._d_arrowright_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.drawerDivider1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._part1_label = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._d_rate_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._d_rate_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._d_intro_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._d_intro_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._d_send_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._d_send_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._d_bug_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._d_bug_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent.drawerDivider2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._part2_label = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._d_site_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._d_site_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._d_support_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._d_support_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._d_spons_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._d_spons_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._splash_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._splash_center = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._splash_timer = new anywheresoftware.b4a.objects.Timer();
mostCurrent._appname = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._shadow = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._b_rate = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b_support = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._b_menu = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._mtabs = new mjt.wrapper.MaterialTabStrip();
mostCurrent.pager = new de.amberhome.viewpager.AHViewPager();
mostCurrent._mpages_tab = new de.amberhome.viewpager.AHFixedTabs();
mostCurrent._mpages_container = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._list_panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._fav_panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._settings_panel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._matlab_list = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._matlab_list_search = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent.database = new anywheresoftware.b4a.sql.SQL();
mostCurrent._fav_list = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._nofav_text = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._s_partfont = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._s_divider1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._s_fonts_bg = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._s_ultralight = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._s_light = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._s_medium = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._s_bold = new anywheresoftware.b4a.objects.CompoundButtonWrapper.RadioButtonWrapper();
mostCurrent._s_partsize = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._s_divider2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._s_textsize = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._s_sample_text = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Same flow as the favorites click: copy the row for the clicked ID into the static fields, then
 * start show_poem.
 */
public static String  _matlab_list_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery("SELECT * FROM AsheqanehaTable WHERE ID = "+BA.ObjectToString(_value))));
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_c.setPosition(_i);
_selectedpoemname = _c.GetString("PoemName");
_selectedpoemid = (int) (_c.GetInt("ID"));
_selectedpoemtext = _c.GetString("PoemText");
 }
};
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(show_poem.getObject()));
return "";
}
/**
 * Same toggle as the favorites long click: flip Favorite between 0 and 1 for the clicked ID, then
 * rebuild the favorites list and its empty message.
 */
public static String  _matlab_list_itemlongclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
anywheresoftware.b4a.sql.SQL.CursorWrapper _fav_c = null;
int _ii = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery("SELECT * FROM AsheqanehaTable WHERE ID = "+BA.ObjectToString(_value))));
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_c.setPosition(_i);
if (_c.GetInt("Favorite")==0) { 
mostCurrent.database.ExecNonQuery("UPDATE AsheqanehaTable SET Favorite = 1 WHERE ID = "+BA.ObjectToString(_value));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0628\u0647 \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 }else 
{
if (_c.GetInt("Favorite")==1) { 
mostCurrent.database.ExecNonQuery("UPDATE AsheqanehaTable SET Favorite = 0 WHERE ID = "+BA.ObjectToString(_value));
anywheresoftware.b4a.keywords.Common.ToastMessageShow("\u0627\u0632 \u0639\u0644\u0627\u0642\u0647\u200c\u0645\u0646\u062f\u06cc\u200c\u0647\u0627 \u062d\u0630\u0641 \u0634\u062f",anywheresoftware.b4a.keywords.Common.False);
 };};
 }
};
_c.Close();
_fav_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_fav_c.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery("SELECT * FROM AsheqanehaTable WHERE Favorite = 1")));
mostCurrent._fav_list.Clear();
{
final int step14 = 1;
final int limit14 = (int) (_fav_c.getRowCount()-1);
_ii = (int) (0) ;
for (;_ii <= limit14 ;_ii = _ii + step14 ) {
_fav_c.setPosition(_ii);
mostCurrent._fav_list.AddTwoLinesAndBitmap2(_fav_c.GetString("PoemName"),"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"ListIcon.png").getObject()),(Object)(_fav_c.GetInt("ID")));
 }
};
_fav_c.Close();
if (mostCurrent._fav_list.getSize()==0) { 
mostCurrent._nofav_text.SetTextColorAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.Colors.Black);
 }else {
mostCurrent._nofav_text.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
 };
return "";
}
/**
 * Hides the soft keyboard when the search field loses focus; gaining focus does nothing.
 */
public static String  _matlab_list_search_focuschanged(boolean _hasfocus) throws Exception{
anywheresoftware.b4a.phone.Phone _ph = null;
if (_hasfocus==anywheresoftware.b4a.keywords.Common.False) { 
_ph = new anywheresoftware.b4a.phone.Phone();
_ph.HideKeyboard(mostCurrent._activity);
 };
return "";
}
/**
 * Refilters the full list on every edit with a bound LIKE parameter. Typing "ab" queries PoemName
 * LIKE "%ab%", and clearing the field gives "%%", which lists every row with a non-null name. The
 * list is cleared before refilling.
 */
public static String  _matlab_list_search_textchanged(String _old,String _new) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _c = null;
int _i = 0;
_c = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_c.setObject((android.database.Cursor)(mostCurrent.database.ExecQuery2("SELECT * FROM AsheqanehaTable WHERE PoemName LIKE ?",new String[]{"%"+_new+"%"})));
mostCurrent._matlab_list.Clear();
{
final int step4 = 1;
final int limit4 = (int) (_c.getRowCount()-1);
_i = (int) (0) ;
for (;_i <= limit4 ;_i = _i + step4 ) {
_c.setPosition(_i);
mostCurrent._matlab_list.AddTwoLinesAndBitmap2(_c.GetString("PoemName"),"",(android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(File.getDirAssets(),"ListIcon.png").getObject()),(Object)(_c.GetInt("ID")));
 }
};
_c.Close();
return "";
}
/**
 * The three MPages handlers forward pager events to the tab strip, so the indicator follows
 * swipes.
 */
public static String  _mpages_pagechanged(int _position) throws Exception{
mostCurrent._mtabs.onPageSelected(_position);
return "";
}
public static String  _mpages_pagescrolled(int _position,float _positionoffset,int _positionoffsetpixels) throws Exception{
mostCurrent._mtabs.onPageScrolled(_position,_positionoffset,_positionoffsetpixels);
return "";
}
public static String  _mpages_pagescrollstatechanged(int _state) throws Exception{
mostCurrent._mtabs.onPageScrollStateChanged(_state);
return "";
}
/**
 * The reverse direction: a tab tap moves the pager to that page index.
 */
public static String  _mtabs_ontabchanged(int _newposition) throws Exception{
mostCurrent.pager.setCurrentPage(_newposition);
return "";
}
/**
 * Index 2 is the third page added, the full list.
 */
public static String  _pagerefresh() throws Exception{
mostCurrent.pager.GotoPage((int) (2),anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resets the hand-off fields once per process, through initializeProcessGlobals.
 */
public static String  _process_globals() throws Exception{
_selectedpoemname = "";
_selectedpoemtext = "";
_selectedpoemid = 0;
return "";
}
/**
 * Each font handler acts only when its button becomes checked. It saves its index (ultralight 0,
 * light 1, medium 2, bold 3, matching the startup switch) and applies the typeface to the sample
 * text.
 */
public static String  _s_bold_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Font.txt",BA.NumberToString(3));
mostCurrent._s_sample_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Bold.ttf"));
 };
return "";
}
public static String  _s_light_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Font.txt",BA.NumberToString(1));
mostCurrent._s_sample_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Light.ttf"));
 };
return "";
}
public static String  _s_medium_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Font.txt",BA.NumberToString(2));
mostCurrent._s_sample_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_Medium.ttf"));
 };
return "";
}
/**
 * Reads the position from the seek bar, not from _value, resizes the sample text and saves the
 * number. Dragging to 24 writes "24", which the next launch reads back. The saved range is 0 to
 * 32.
 */
public static String  _s_textsize_valuechanged(int _value,boolean _userchanged) throws Exception{
mostCurrent._s_sample_text.setTextSize((float) (mostCurrent._s_textsize.getValue()));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Size.txt",BA.NumberToString(mostCurrent._s_textsize.getValue()));
return "";
}
public static String  _s_ultralight_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"Txt_Font.txt",BA.NumberToString(0));
mostCurrent._s_sample_text.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("IRANSansMobile_UltraLight.ttf"));
 };
return "";
}
/**
 * With an empty attachment it builds a SENDTO mailto intent with subject and text, shown through a
 * chooser. Otherwise it asks _chooseemailapp for a target: cancel returns quietly, an empty result
 * shows a message box, and a pick builds a Phone.Email intent with the attachment aimed at that
 * component. Both paths end in one StartActivity.
 */
public static String  _sendemail(String _toemail,String _message,String _subject,String _attachment) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _emailintent = null;
String _emailapp = "";
anywheresoftware.b4a.phone.Phone.Email _email = null;
_emailintent = new anywheresoftware.b4a.objects.IntentWrapper();
if ((_attachment).equals("")) { 
_emailintent.Initialize(_emailintent.ACTION_SENDTO,"mailto:"+_toemail);
_emailintent.PutExtra("android.intent.extra.SUBJECT",(Object)(_subject));
_emailintent.PutExtra("android.intent.extra.TEXT",(Object)(_message));
_emailintent.WrapAsIntentChooser("Send E-mail");
 }else {
_emailapp = _chooseemailapp();
if (_emailapp.equals("/cancel/")) { 
return "";};
if (_emailapp.equals("")) { 
anywheresoftware.b4a.keywords.Common.Msgbox("\u0627\u0631\u0633\u0627\u0644 \u067e\u06cc\u0627\u0645 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f","",mostCurrent.activityBA);
return "";
 };
_email = new anywheresoftware.b4a.phone.Phone.Email();
_email.To.Add(_toemail);
_email.Body = _message;
_email.Subject = _subject;
_email.Attachments.Add(_attachment);
_emailintent.setObject((android.content.Intent)(_email.GetIntent()));
_emailintent.SetComponent(_emailapp);
 };
anywheresoftware.b4a.keywords.Common.StartActivity(mostCurrent.activityBA,(Object)(_emailintent.getObject()));
return "";
}
public static String  _service_create() throws Exception{
return "";
}
/**
 * Sets the list divider through reflection: a square-cornered ColorDrawable in _color becomes the
 * divider, and its height is set to _sepratorheight pixels. Callers pass DipToCurrent(1).
 */
public static String  _setlistdivider(anywheresoftware.b4a.objects.ListViewWrapper _list,int _color,int _sepratorheight) throws Exception{
anywheresoftware.b4a.agraham.reflection.Reflection _reflection = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _d = null;
_reflection = new anywheresoftware.b4a.agraham.reflection.Reflection();
_reflection.Target = (Object)(_list.getObject());
_d = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_d.Initialize(_color,(int) (0));
_reflection.RunMethod4("setDivider",new Object[]{(Object)(_d.getObject())},new String[]{"android.graphics.drawable.Drawable"});
_reflection.RunMethod2("setDividerHeight",BA.NumberToString(_sepratorheight),"java.lang.int");
return "";
}
/**
 * Fades both splash views out over 1500 ms, uncovering the pager built underneath.
 */
public static String  _splash_timer_tick() throws Exception{
mostCurrent._splash_image.SetVisibleAnimated((int) (1500),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._splash_center.SetVisibleAnimated((int) (1500),anywheresoftware.b4a.keywords.Common.False);
return "";
}
}
