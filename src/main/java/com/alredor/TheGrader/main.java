/*
 * Runs a one-screen grading calculator. For a chosen number of questions and a step of whole or
 * half wrong answers, it fills a grid with each possible wrong count, the correct count, the
 * rounded percentage and the letter grade, colored per grade. The Android lifecycle callbacks at
 * the top forward to a shared process BA, which raises named events such as activity_create and
 * spinner1_itemclick into the static underscore methods below. Grade thresholds, grade colors, the
 * question limit and the rounding rule live in static fields, loaded by _getconfig from an
 * internal file and written back by _setconfig from a config layout. The main and config layouts
 * swap by removing all views and loading the other layout, after which the spinners and grid are
 * rebuilt. Numbers from voice recognition are graded by _checkgrade and read aloud with text to
 * speech.
 */
package com.alredor.TheGrader;

import ADR.stringdemo.stringfunctions;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import it.norvatro.xnGrid.b4aGrid;
import it.norvatro.xnGrid.b4aGridCol;

import java.lang.ref.WeakReference;

/**
 * Only one instance is current at a time: mostCurrent points at it from onCreate or onResume until
 * onPause clears it. The static event methods reach their views through mostCurrent, so they need
 * a live current instance.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause; null means no instance is in the
	 * foreground, which isAnyActivityVisible reports.
	 */
	public static main mostCurrent;
	/**
	 * Guards WaitForLayout: once true, further posted runs return at once; onCreate resets it for
	 * each new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; passed to that event as
	 * its first-time flag, so process-wide objects such as VR and TTS are initialized once.
	 */
	static boolean isFirst = true;
    /**
     * Makes initializeProcessGlobals run _process_globals once per process.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Static, so it outlives any single instance; the first onCreate of the process builds it and
	 * every later instance reuses it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * With fullScreen true and includeTitle false, onCreate removes the title bar and sets the
	 * full-screen window flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// First instance in the process: build the process BA, load its event handlers from this
		// class, and hand the screen density to BALayout.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.alredor.TheGrader", "com.alredor.TheGrader.main");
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
        // Marked paused until afterFirstLayout has raised activity_create and activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView adds content, so this step comes
		// before the layout is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);   
        }
		// Drops the link to the previous instance's activity BA; afterFirstLayout sets a fresh one
		// for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that WaitForLayout does its work again for this instance.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The wait is posted here only when startFromActivity returns true; the first check runs
        // after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a nonzero width, copies its measured size into
	 * its layout params, and then hands off to afterFirstLayout. The static flag keeps later runs
	 * from repeating this.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops when the work is already done or when no instance is current, for example
			// after onPause cleared mostCurrent.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the view has not been measured yet, so the check is posted again.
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
	/**
	 * Builds the per-instance BA and activity wrapper, resets globals, then raises activity_create
	 * followed by activity_resume; an instance that is no longer current returns at once.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.alredor.TheGrader", "com.alredor.TheGrader.main");
        
        // Stored weakly in the shared process BA so it does not keep this instance alive after it
        // is gone.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets the view id counter before this instance loads its layout.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Shell mode only: raises SHELL on the first create and CREATE every time, then binds the
        // activity wrapper again.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.alredor.TheGrader.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first (the VR and TTS objects), then per-instance globals, because
        // activity_create uses both.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event so every later create gets false, which keeps VR and TTS from
		// being initialized again.
		isFirst = false;
		// If another instance became current while activity_create ran, this one skips the resume
		// step.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On newer platforms, rebuilds the options menu through reflection so the menu items added
        // in activity_create appear; failures are only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
 try {
        		Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
        	} catch (Exception e) {
        		e.printStackTrace();
        	} 
        }
    }
	/**
	 * Collects items for onCreateOptionsMenu; the list is created on the first add.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler named
            // activity_actionbarhomeclick exists; reflection failures are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that reports it handled the menu stops the default building.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;    
		// With no items added, returning false leaves the menu unshown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased and gets _click appended, so the item added with event
			// name startconfig raises startconfig_click, which _startconfig_click handles.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button raises its own event and is consumed; other items go to the default
    // handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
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
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raises the focus event only when a handler for it exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Routes a menu click to the item's event with the item title as the sender, and always
	 * reports the click as handled.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return main.class;
	}
    /**
     * Both stay null until the first key event checks whether the handler exists; the answer is
     * then cached for the life of the instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {	
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
	        // On newer platforms the Back key is consumed at once and handled on a later handler
	        // turn, so the default Back action is not taken here; runDirectly may finish the
	        // activity itself.
	        if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
			}
			else {
				// Other keys are handled in place; a false result falls through to the default
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);			
	}
	/**
	 * Carries a key code to runDirectly, either posted for later through kc or called in place.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * Null or true from activity_keypress means the key is consumed. False on Back finishes
		 * the activity here, because in the posted case the default path was already skipped.
		 * False on any other key returns false.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		// A handler that returns null or true consumes the key up event.
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the new one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Paused before afterFirstLayout ran: nothing was created, so there is nothing to tear
        // down.
        if (_activity == null)
            return;
        // A paused instance that is no longer current has already been replaced.
        if (this != mostCurrent)
			return;
		// Closes any open message box before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
		    processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // From here on, isAnyActivityVisible returns false, and posted WaitForLayout or
        // ResumeMessage runs stop early.
        mostCurrent = null;
        // Kept only when the activity is not finishing, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// After a real destroy there is no previous instance left to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// Resume is raised on a later handler turn; ResumeMessage drops it if another instance
        	// became current in the meantime.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the activity weakly so that a queued message does not keep it alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            main mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
                		if (mc != mostCurrent)
                    return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the process BA first, then to any hook, which gets only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Raises the globals event, which _globals handles by giving this instance fresh view wrappers
     * and reset settings.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Permission names and grant results are paired by index; each pair is sent as the name and a
     * granted boolean.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            // Each permission raises its own event.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

public static boolean isAnyActivityVisible() {
    return mostCurrent != null;
}

/**
 * Checked exceptions from _process_globals come out wrapped in RuntimeException.
 */
public static void initializeProcessGlobals() {
    if (processGlobalsRun == false) {
	    processGlobalsRun = true;
		try {
		        _process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _vr and _tts1 are process-wide: created in _process_globals and initialized only on the first
 * activity_create.
 */
public static anywheresoftware.b4a.phone.Phone.VoiceRecognition _vr = null;
public static anywheresoftware.b4a.obejcts.TTS _tts1 = null;
/**
 * Minimum percentages for grades A, B, C, D and F; the defaults from _setfirstconfig are 90, 80,
 * 70, 60 and 0.
 */
public static int _gradea = 0;
public static int _gradeb = 0;
public static int _gradec = 0;
public static int _graded = 0;
public static int _gradef = 0;
/**
 * Name of the layout reloaded after leaving the config screen; _activity_create sets it to
 * maininteractive.
 */
public static String _currentmainlayout = "";
public anywheresoftware.b4a.objects.EditTextWrapper _cfg_texta = null;
public anywheresoftware.b4a.objects.EditTextWrapper _cfg_textb = null;
public anywheresoftware.b4a.objects.EditTextWrapper _cfg_textc = null;
public anywheresoftware.b4a.objects.EditTextWrapper _cfg_textd = null;
public anywheresoftware.b4a.objects.EditTextWrapper _cfg_textf = null;
public stringfunctions _stringfun = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
/**
 * Selected spinner indexes kept as number text so they survive a layout swap; they are parsed back
 * with Double.parseDouble.
 */
public static String _currentspinner1index = "";
public static String _currentspinner2index = "";
public anywheresoftware.b4a.objects.ListViewWrapper _listview1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
public anywheresoftware.b4a.phone.Phone.PhoneWakeState _phone1 = null;
public b4aGrid _grid1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcs = null;
public anywheresoftware.b4a.objects.LabelWrapper _labelconfig = null;
/**
 * The grade panel the palette will paint next; set by the _panela to _panelf click handlers.
 */
public anywheresoftware.b4a.objects.PanelWrapper _colortarget = null;
public anywheresoftware.b4a.objects.PanelWrapper _panela = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelb = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelc = null;
public anywheresoftware.b4a.objects.PanelWrapper _paneld = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelf = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcswhite = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcsred = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcsgreen = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcsgreenyellow = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcspink = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcsyellow = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcsgray = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcsblue = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcsorange = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcspowderblue = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcsmedgreen = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcsbrown = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcscoral = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcsviolet = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcskhaki = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelcsaqua = null;
/**
 * ARGB text colors for grid rows of grade A, B, C, D and F; also stored as tags on the config
 * panels.
 */
public static int _colora = 0;
public static int _colorb = 0;
public static int _colorc = 0;
public static int _colord = 0;
public static int _colorf = 0;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnermaxq = null;
/**
 * Question limit as text, for example "100"; _fillnumquestions adds 1 up to it to spinner2.
 */
public static String _maxq = "";
/**
 * Selects the rounding in _listfill and _checkgrade among "Always Down", "Standard" and "Always
 * Up"; _getconfig replaces an empty value or "0" with Standard.
 */
public static String _rounding = "";
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerrounding = null;
/**
 * Set by _getconfig when no saved configuration was read; it makes _activity_create open the
 * first-run setup.
 */
public static boolean _configneeded = false;
/**
 * Checked by _buttonvoice_click before listening; _ttssupported comes from the TTS ready event.
 */
public static boolean _vrsupported = false;
public static boolean _ttssupported = false;
public anywheresoftware.b4a.objects.ButtonWrapper _buttonvoice = null;
public static String _version = "";
/**
 * Handler for the About menu item; shows the app name and _version in a modal message box.
 */
public static String  _about_click() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("The Grader"+anywheresoftware.b4a.keywords.Common.CRLF+"Sample Soft"+anywheresoftware.b4a.keywords.Common.CRLF+"Copyright 2013-2019"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Version: "+_version),BA.ObjectToCharSequence("About"),mostCurrent.activityBA);
return "";
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// Cleared before _getconfig, which sets it again only when no saved text was read.
_configneeded = anywheresoftware.b4a.keywords.Common.False;
_currentmainlayout = "maininteractive";
// The layout must load before the spinners are filled and before _initgrid reads the list view's
// bounds.
mostCurrent._activity.LoadLayout(_currentmainlayout,mostCurrent.activityBA);
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Configure"),"startconfig");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("About"),"about");
mostCurrent._activity.AddMenuItem(BA.ObjectToCharSequence("Quit"),"quit");
// _getconfig comes before _fillnumquestions because that loop reads _maxq.
_getconfig();
// Spinner1 holds the step divisor: 1 steps through whole wrong answers and 2 through halves.
mostCurrent._spinner1.Add("1");
mostCurrent._spinner1.Add("2");
_vrsupported = anywheresoftware.b4a.keywords.Common.False;
// VR and TTS are process globals and are initialized only on the first create. Later activity
// instances reuse them, and the TTS flag that its ready event set.
if (_firsttime) {
_ttssupported = anywheresoftware.b4a.keywords.Common.False;
_vr.Initialize("VR");
_tts1.Initialize(processBA,"TTS1");
 };
if (_vr.IsSupported()) {
_vrsupported = anywheresoftware.b4a.keywords.Common.True;
 };
_fillnumquestions();
// Index 9 of the list that runs from 1 to maxq is "10", so ten questions is the starting choice;
// _currentspinner2index below records the same index.
mostCurrent._spinner2.setSelectedIndex((int) (9));
mostCurrent._spinner1.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)));
mostCurrent._spinner2.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)));
_currentspinner1index = BA.NumberToString(0);
_currentspinner2index = BA.NumberToString(9);
// _initgrid places the grid over the list view, and _listfill needs the grid initialized; the list
// view is hidden afterwards.
_initgrid();
_listfill(mostCurrent._spinner2.getSelectedItem(),mostCurrent._spinner1.getSelectedItem());
mostCurrent._listview1.setVisible(anywheresoftware.b4a.keywords.Common.False);
if (_configneeded) {
_setfirstconfig();
 };
// Keeps the voice button above the grid that _initgrid added.
mostCurrent._buttonvoice.BringToFront();
mostCurrent._buttonvoice.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (30),(int) (30),(int) (100)));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The wake lock is released on every pause, so the screen may sleep while the app is away.
mostCurrent._phone1.ReleaseKeepAlive();
return "";
}
/**
 * Keeps the device awake while the screen is shown; the matching release is in _activity_pause.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._phone1.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Listening starts only when both voice recognition and TTS are available; results arrive at
 * _vr_result.
 */
public static String  _buttonvoice_click() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_vrsupported)) {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Voice recognition is not supported on this device."),BA.ObjectToCharSequence("VR Support"),mostCurrent.activityBA);
 }else if(anywheresoftware.b4a.keywords.Common.Not(_ttssupported)) {
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Text To Speech is not supported on this device. You can install TTS using the Play Store"),BA.ObjectToCharSequence("TTS Support"),mostCurrent.activityBA);
 }else {
_vr.Listen(processBA);
 };
return "";
}
/**
 * Leaves the config screen without saving: reloads the main layout and restores the spinner
 * choices kept as text, so the grid shows the same table as before.
 */
public static String  _cfg_buttoncancel_click() throws Exception{
_removeviews();
mostCurrent._activity.LoadLayout(_currentmainlayout,mostCurrent.activityBA);
mostCurrent._spinner1.Add("1");
mostCurrent._spinner1.Add("2");
_fillnumquestions();
mostCurrent._spinner1.setSelectedIndex((int) (Double.parseDouble(_currentspinner1index)));
mostCurrent._spinner2.setSelectedIndex((int) (Double.parseDouble(_currentspinner2index)));
_initgrid();
_listfill(mostCurrent._spinner2.getSelectedItem(),mostCurrent._spinner1.getSelectedItem());
return "";
}
public static String  _cfg_buttonsave_click() throws Exception{
// The spinner values are read and _setconfig is run before _removeviews, because those config
// views disappear with it.
_maxq = mostCurrent._spinnermaxq.getSelectedItem();
_rounding = mostCurrent._spinnerrounding.getSelectedItem();
_setconfig();
_removeviews();
mostCurrent._activity.LoadLayout(_currentmainlayout,mostCurrent.activityBA);
mostCurrent._spinner1.Add("1");
mostCurrent._spinner1.Add("2");
_fillnumquestions();
// keep the selected index inside the new number of questions
if (Double.parseDouble(_currentspinner2index)>=Double.parseDouble(_maxq)) {
// For example, index "149" (150 questions) under a new limit of 100 becomes 99, the last entry.
_currentspinner2index = BA.NumberToString(Double.parseDouble(_maxq)-1);
 };
mostCurrent._spinner1.setSelectedIndex((int) (Double.parseDouble(_currentspinner1index)));
mostCurrent._spinner2.setSelectedIndex((int) (Double.parseDouble(_currentspinner2index)));
_initgrid();
_listfill(mostCurrent._spinner2.getSelectedItem(),mostCurrent._spinner1.getSelectedItem());
return "";
}
/**
 * Grades a spoken value. It walks the same rows as _listfill for the current spinner settings. For
 * the row whose wrong count formats to the same text as _ss, it rounds the percentage, picks the
 * grade, speaks it and shows a toast. With 10 questions and divisor 2, _ss equal to the text for
 * 1.5 matches counter 3: 8.5 correct, 85%, grade B under 90/80/70/60/0. Text that matches no row
 * produces nothing.
 */
public static String  _checkgrade(String _ss) throws Exception{
int _totalquestions = 0;
int _wrong = 0;
float _correctquestions = 0f;
int _counter = 0;
String _grade = "";
double _percent = 0;
float _n = 0f;
_totalquestions = (int)(Double.parseDouble(mostCurrent._spinner2.getSelectedItem()));
_wrong = (int)(Double.parseDouble(mostCurrent._spinner1.getSelectedItem()));
_n = (float)(_totalquestions);
{
final int step15 = 1;
// The counter runs from 0 to total times divisor inclusive, so counter divided by divisor covers
// every wrong count from 0 to total.
final int limit15 = (int)(_totalquestions*_wrong);
for (_counter = (int)(0); (step15 > 0 && _counter <= limit15) || (step15 < 0 && _counter >= limit15); _counter = ((int)(0 + _counter + step15))) {
_correctquestions = (float) (_totalquestions-(double) (_counter/(double)_wrong));
if ((_ss).equals(BA.NumberToString((float) (_counter/(double)_wrong)))) {
// Only the branch that matches _rounding sets _percent.
if ((_rounding).equals("Standard")) {
_percent = anywheresoftware.b4a.keywords.Common.Round((_correctquestions/(double)_totalquestions)*100);
 };
if ((_rounding).equals("Always Up")) {
_percent = anywheresoftware.b4a.keywords.Common.Ceil((_correctquestions/(double)_totalquestions)*100);
 };
if ((_rounding).equals("Always Down")) {
_percent = anywheresoftware.b4a.keywords.Common.Floor((_correctquestions/(double)_totalquestions)*100);
 };
// Checks run from the lowest threshold up and each pass overwrites the grade, so with thresholds
// in descending A-to-F order the highest grade reached wins. For example, 85 against 90/80/70/60/0
// passes F, D, C and B and ends as B.
if (_percent>=_gradef) { 
_grade = "U/F";};
if (_percent>=_graded) { 
_grade = "D";};
if (_percent>=_gradec) { 
_grade = "C";};
if (_percent>=_gradeb) { 
_grade = "B";};
if (_percent>=_gradea) { 
_grade = "A";};
_tts1.Speak(_ss+" is "+BA.NumberToString(_percent)+"%, "+_grade+".",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_ss+" is "+BA.NumberToString(_percent)+"/"+_grade),anywheresoftware.b4a.keywords.Common.False);
 };
 }
};
return "";
}
/**
 * Returns true when every character code lies between 46 and 57, which covers '.', '/' and the
 * digits: "1.5" and "12" pass, "ten" fails. An empty string also returns true because the loop
 * never runs.
 */
public static boolean  _checknumber(String _s) throws Exception{
int _i = 0;
boolean _reply = false;
_reply = anywheresoftware.b4a.keywords.Common.True;
// only characters from '.' to '9' count as part of a number
{
final int step3 = 1;
final int limit3 = (int)(_s.length()-1);
for (_i = (int)(0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3))) {
if (anywheresoftware.b4a.keywords.Common.Asc(_s.charAt(_i))<46 || anywheresoftware.b4a.keywords.Common.Asc(_s.charAt(_i))>57) {
_reply = anywheresoftware.b4a.keywords.Common.False;
 };
 }
};
return _reply;
}
/**
 * Appends "1" up to _maxq to spinner2 without clearing it, so each caller runs it right after
 * loading a fresh layout. With _maxq "100" it adds 100 items, and index 9 is "10".
 */
public static String  _fillnumquestions() throws Exception{
int _i = 0;
{
final int step5 = 1;
final int limit5 = (int)(Double.parseDouble(_maxq));
for (_i = (int)(1); (step5 > 0 && _i <= limit5) || (step5 < 0 && _i >= limit5); _i = ((int)(0 + _i + step5))) {
mostCurrent._spinner2.Add(BA.NumberToString(_i));
 }
};
return "";
}
/**
 * Reads one saved object from TheGrader.cfg in internal storage: the comma-joined text that
 * _setconfig writes. A read failure is recorded and leaves the text empty, which selects defaults
 * and flags the first-run setup. Otherwise, the list returned by _stringfun._vvvvv3 for the text
 * and "," supplies fields 0 to 11 in the order _setconfig wrote them. A missing field ends the
 * reading in the catch, and later fields keep their previous values.
 */
public static String  _getconfig() throws Exception{
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _file1 = null;
String _mycfg = "";
anywheresoftware.b4a.objects.collections.List _mycfgl = null;
_file1 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_mycfgl = new anywheresoftware.b4a.objects.collections.List();
_mycfg = "";
_file1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TheGrader.cfg",anywheresoftware.b4a.keywords.Common.False);
try {
_mycfg = BA.ObjectToString(_file1.ReadObject(_file1.CurrentPosition));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
_file1.Close();
 };
_file1.Close();
if ((_mycfg).equals("")) {
// No saved text: white colors and zero thresholds until _setfirstconfig replaces them, and a limit
// of 100 questions.
_configneeded = anywheresoftware.b4a.keywords.Common.True;
_colora = anywheresoftware.b4a.keywords.Common.Colors.White;
_colorb = anywheresoftware.b4a.keywords.Common.Colors.White;
_colorc = anywheresoftware.b4a.keywords.Common.Colors.White;
_colord = anywheresoftware.b4a.keywords.Common.Colors.White;
_colorf = anywheresoftware.b4a.keywords.Common.Colors.White;
_gradea = (int) (0);
_gradeb = (int) (0);
_gradec = (int) (0);
_graded = (int) (0);
_gradef = (int) (0);
_maxq = BA.NumberToString(100);
 }else {
try {
_mycfgl = mostCurrent._stringfun._vvvvv3(_mycfg,",");
_gradea = (int) (BA.ObjectToNumber(_mycfgl.Get((int) (0))));
_gradeb = (int) (BA.ObjectToNumber(_mycfgl.Get((int) (1))));
_gradec = (int) (BA.ObjectToNumber(_mycfgl.Get((int) (2))));
_graded = (int) (BA.ObjectToNumber(_mycfgl.Get((int) (3))));
_gradef = (int) (BA.ObjectToNumber(_mycfgl.Get((int) (4))));
_colora = (int) (BA.ObjectToNumber(_mycfgl.Get((int) (5))));
_colorb = (int) (BA.ObjectToNumber(_mycfgl.Get((int) (6))));
_colorc = (int) (BA.ObjectToNumber(_mycfgl.Get((int) (7))));
_colord = (int) (BA.ObjectToNumber(_mycfgl.Get((int) (8))));
_colorf = (int) (BA.ObjectToNumber(_mycfgl.Get((int) (9))));
_maxq = BA.ObjectToString(_mycfgl.Get((int) (10)));
_rounding = BA.ObjectToString(_mycfgl.Get((int) (11)));
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
 };
 };
// Both paths end with a usable limit and rounding mode: an empty value or "0" falls back to 100
// and Standard.
if ((_maxq).equals("") || (_maxq).equals("0")) { 
_maxq = BA.NumberToString(100);};
if ((_rounding).equals("") || (_rounding).equals("0")) { 
_rounding = "Standard";};
return "";
}
/**
 * Handler for the globals event, raised on every create. It gives the new instance fresh view
 * wrappers and resets thresholds, colors and flags to zero or false, so _activity_create must
 * reload them through _getconfig.
 */
public static String  _globals() throws Exception{
mostCurrent._cfg_texta = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cfg_textb = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cfg_textc = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cfg_textd = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._cfg_textf = new anywheresoftware.b4a.objects.EditTextWrapper();
_gradea = 0;
_gradeb = 0;
_gradec = 0;
_graded = 0;
_gradef = 0;
mostCurrent._stringfun = new stringfunctions();
mostCurrent._currentmainlayout = "";
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._listview1 = new anywheresoftware.b4a.objects.ListViewWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._currentspinner1index = "";
mostCurrent._currentspinner2index = "";
mostCurrent._phone1 = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
mostCurrent._grid1 = new b4aGrid();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelcs = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labelconfig = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._colortarget = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panela = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelb = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelc = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paneld = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelf = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcswhite = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcsred = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcsgreen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcsgreenyellow = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcspink = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcsyellow = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcsgray = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcsblue = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcsorange = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcspowderblue = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcsmedgreen = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcsbrown = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcscoral = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcsviolet = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcskhaki = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelcsaqua = new anywheresoftware.b4a.objects.PanelWrapper();
_colora = 0;
_colorb = 0;
_colorc = 0;
_colord = 0;
_colorf = 0;
mostCurrent._spinnermaxq = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._maxq = "";
mostCurrent._rounding = "";
mostCurrent._spinnerrounding = new anywheresoftware.b4a.objects.SpinnerWrapper();
_configneeded = false;
_vrsupported = false;
mostCurrent._buttonvoice = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._version = "1.6";
return "";
}
/**
 * Sets up grid1 with four columns keyed wrong, correct, percent and grade, whose widths of 25, 28,
 * 25 and 22 add up to 100 percent of the activity width. It then adds the grid at the list view's
 * position and size, so the main layout must already be loaded.
 */
public static String  _initgrid() throws Exception{
b4aGridCol[] _col3 = null;
mostCurrent._grid1.Initialize(mostCurrent.activityBA,"grid");
mostCurrent._grid1.setHeaderHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._grid1.setRowHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._grid1.setHeaderTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
mostCurrent._grid1.setRowTextColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._grid1.setRowEvenColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (210),(int) (210),(int) (210)));
mostCurrent._grid1.setRowOddColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (230),(int) (230),(int) (230)));
mostCurrent._grid1.setHeaderColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)));
mostCurrent._grid1.setRowTextSize((float) (20));
mostCurrent._grid1.setHeaderTextSize((float) (20));
// Each slot of the array gets a new column before Initialize2 is called on it.
_col3 = new b4aGridCol[(int) (4)];
{
for (int i3 = 0;i3 < _col3.length;i3++) {
_col3[i3] = new b4aGridCol();
}
}
;
_col3[(int) (0)].Initialize2(" Wrong","wrong",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.TOP+anywheresoftware.b4a.keywords.Common.Gravity.LEFT);
mostCurrent._grid1.ColAppend(_col3[(int) (0)]);
_col3[(int) (1)].Initialize2("Correct","correct",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.CENTER_HORIZONTAL);
mostCurrent._grid1.ColAppend(_col3[(int) (1)]);
_col3[(int) (2)].Initialize2("%","percent",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._grid1.ColAppend(_col3[(int) (2)]);
_col3[(int) (3)].Initialize2("Grade ","grade",anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (22),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.Gravity.RIGHT);
mostCurrent._grid1.ColAppend(_col3[(int) (3)]);
// the grid takes the place of the list view from the layout
mostCurrent._activity.AddView(mostCurrent._grid1.getObject(),mostCurrent._listview1.getLeft(),mostCurrent._listview1.getTop(),mostCurrent._listview1.getWidth(),mostCurrent._listview1.getHeight());
return "";
}
/**
 * Tapping the config label opens the same screen as the Configure menu item.
 */
public static String  _labelconfig_click() throws Exception{
_startconfig();
return "";
}
/**
 * Toggles the voice button; when showing it, the button is brought to the front and recolored as
 * in _activity_create.
 */
public static String  _labelvoice_click() throws Exception{
if (mostCurrent._buttonvoice.getVisible()) {
mostCurrent._buttonvoice.setVisible(anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._buttonvoice.BringToFront();
mostCurrent._buttonvoice.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (230),(int) (30),(int) (30),(int) (100)));
mostCurrent._buttonvoice.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Rebuilds the whole grid from the two spinner values given as text: total questions and the
 * divisor for wrong answers. Row k shows k divided by the divisor as wrong, the total minus that
 * as correct, and the rounded percent and grade. With 30 questions and divisor 1, the row for 1
 * wrong is 29/30 at 96.67%, which becomes 97 under Standard or Always Up and 96 under Always Down.
 */
public static String  _listfill(String _messagefortotalquestions,String _messagefornumwrong) throws Exception{
double _totalquestions = 0;
int _counter = 0;
float _correctquestions = 0f;
float _n = 0f;
double _percent = 0;
String _grade = "";
String _percents = "";
String _corrects = "";
String _wrongs = "";
// Rows are cleared first so that each row index equals the loop counter, which PropSetTextColor
// relies on below.
mostCurrent._grid1.RowsDelete();
_totalquestions = Double.parseDouble(_messagefortotalquestions);
_n = (float)(_totalquestions);
// one row per possible number of wrong answers, in steps of 1 / divisor
{
final int step7 = 1;
final int limit7 = (int) ((_totalquestions*Double.parseDouble(_messagefornumwrong)));
for (_counter = (int)(0); (step7 > 0 && _counter <= limit7) || (step7 < 0 && _counter >= limit7); _counter = ((int)(0 + _counter + step7))) {
_correctquestions = (float) (_totalquestions-(_counter/Double.parseDouble(_messagefornumwrong)));
if ((_rounding).equals("Standard")) {
_percent = anywheresoftware.b4a.keywords.Common.Round((_correctquestions/_totalquestions)*100);
 };
if ((_rounding).equals("Always Up")) {
_percent = anywheresoftware.b4a.keywords.Common.Ceil((_correctquestions/_totalquestions)*100);
 };
if ((_rounding).equals("Always Down")) {
_percent = anywheresoftware.b4a.keywords.Common.Floor((_correctquestions/_totalquestions)*100);
 };
// The same cascade as in _checkgrade: the thresholds are percentages compared against the rounded
// value.
if (_percent>=_gradef) { 
_grade = "U/F";};
if (_percent>=_graded) { 
_grade = "D";};
if (_percent>=_gradec) { 
_grade = "C";};
if (_percent>=_gradeb) { 
_grade = "B";};
if (_percent>=_gradea) { 
_grade = "A";};
_corrects = BA.NumberToString(_correctquestions);
_percents = BA.NumberToString(_percent);
_wrongs = BA.NumberToString(_counter/Double.parseDouble(_messagefornumwrong));
mostCurrent._grid1.RowAppend(new String[]{" "+_wrongs,_corrects+"/"+_messagefortotalquestions,_percents+"%",_grade+" "});
// The row's text color follows its grade, using the five configured colors.
if ((_grade).equals("A")) {
mostCurrent._grid1.PropSetTextColor(_counter,_colora);
 };
if ((_grade).equals("B")) {
mostCurrent._grid1.PropSetTextColor(_counter,_colorb);
 };
if ((_grade).equals("C")) {
mostCurrent._grid1.PropSetTextColor(_counter,_colorc);
 };
if ((_grade).equals("D")) {
mostCurrent._grid1.PropSetTextColor(_counter,_colord);
 };
if ((_grade).equals("U/F")) {
mostCurrent._grid1.PropSetTextColor(_counter,_colorf);
 };
 }
};
// Builds the grid's views once all rows are appended.
mostCurrent._grid1.GridCreate2(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Each grade panel click names the panel to paint and opens the palette; a palette click then
 * paints it.
 */
public static String  _panela_click() throws Exception{
mostCurrent._colortarget = mostCurrent._panela;
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _panelb_click() throws Exception{
mostCurrent._colortarget = mostCurrent._panelb;
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _panelc_click() throws Exception{
mostCurrent._colortarget = mostCurrent._panelc;
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Each palette click paints the target panel, stores the same ARGB value as its tag for _setconfig
 * to read, and hides the palette.
 */
public static String  _panelcsaqua_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (255),(int) (255)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (255),(int) (255))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcsblue_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (0),(int) (255))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcsbrown_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (244),(int) (164),(int) (96)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (244),(int) (164),(int) (96))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcscoral_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (127),(int) (80)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (127),(int) (80))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcsgray_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (211),(int) (211),(int) (211)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (211),(int) (211),(int) (211))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcsgreen_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (128),(int) (0)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (128),(int) (0))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcsgreenyellow_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (173),(int) (255),(int) (47)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (173),(int) (255),(int) (47))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcskhaki_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (230),(int) (140)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (240),(int) (230),(int) (140))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcsmedgreen_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (143),(int) (188),(int) (139)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (143),(int) (188),(int) (139))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcsorange_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (165),(int) (0)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (165),(int) (0))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcspink_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (105),(int) (180)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (105),(int) (180))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcspowderblue_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (176),(int) (224),(int) (230)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (176),(int) (224),(int) (230))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcsred_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (0)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (0),(int) (0))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcsviolet_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (238),(int) (130),(int) (238)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (238),(int) (130),(int) (238))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcswhite_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (255))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _panelcsyellow_click() throws Exception{
mostCurrent._colortarget.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (0)));
mostCurrent._colortarget.setTag((Object)(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (255),(int) (0))));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
return "";
}
public static String  _paneld_click() throws Exception{
mostCurrent._colortarget = mostCurrent._paneld;
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _panelf_click() throws Exception{
mostCurrent._colortarget = mostCurrent._panelf;
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Creates the voice recognition and TTS objects; it runs once per process through
 * initializeProcessGlobals, and the objects are initialized later in _activity_create.
 */
public static String  _process_globals() throws Exception{
_vr = new anywheresoftware.b4a.phone.Phone.VoiceRecognition();
_tts1 = new anywheresoftware.b4a.obejcts.TTS();
return "";
}
/**
 * Handler for the Quit menu item; ends the application, not only this screen.
 */
public static String  _quit_click() throws Exception{
anywheresoftware.b4a.keywords.Common.ExitApplication();
return "";
}
/**
 * Removes views from the last one down to index 0, so each removal leaves the indexes still to
 * visit unchanged; with no views the loop does not run.
 */
public static String  _removeviews() throws Exception{
int _counter = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
for (_counter = (int) ((mostCurrent._activity.getNumberOfViews()-1)); (step2 > 0 && _counter <= limit2) || (step2 < 0 && _counter >= limit2); _counter = ((int)(0 + _counter + step2))) {
mostCurrent._activity.RemoveViewAt(_counter);
 }
};
return "";
}
/**
 * Reads thresholds from the five text fields and colors from the five panel tags into the statics,
 * then overwrites TheGrader.cfg with one comma-joined text object. Text that is not a number makes
 * Double.parseDouble throw before the file is opened, so the saved file keeps its old content. It
 * reads config-layout views, so callers run it before that layout is removed.
 */
public static String  _setconfig() throws Exception{
String _mycfg = "";
anywheresoftware.b4a.randomaccessfile.RandomAccessFile _file1 = null;
_gradea = (int) (Double.parseDouble(mostCurrent._cfg_texta.getText()));
_gradeb = (int) (Double.parseDouble(mostCurrent._cfg_textb.getText()));
_gradec = (int) (Double.parseDouble(mostCurrent._cfg_textc.getText()));
_graded = (int) (Double.parseDouble(mostCurrent._cfg_textd.getText()));
_gradef = (int) (Double.parseDouble(mostCurrent._cfg_textf.getText()));
_colora = (int) (BA.ObjectToNumber(mostCurrent._panela.getTag()));
_colorb = (int) (BA.ObjectToNumber(mostCurrent._panelb.getTag()));
_colorc = (int) (BA.ObjectToNumber(mostCurrent._panelc.getTag()));
_colord = (int) (BA.ObjectToNumber(mostCurrent._paneld.getTag()));
_colorf = (int) (BA.ObjectToNumber(mostCurrent._panelf.getTag()));
// grades A-F, colors A-F, max questions, rounding mode; read back in the same order by _getconfig
_mycfg = mostCurrent._cfg_texta.getText()+","+mostCurrent._cfg_textb.getText()+","+mostCurrent._cfg_textc.getText()+","+mostCurrent._cfg_textd.getText()+","+mostCurrent._cfg_textf.getText()+","+BA.NumberToString(_colora)+","+BA.NumberToString(_colorb)+","+BA.NumberToString(_colorc)+","+BA.NumberToString(_colord)+","+BA.NumberToString(_colorf)+","+mostCurrent._maxq+","+mostCurrent._rounding;
_file1 = new anywheresoftware.b4a.randomaccessfile.RandomAccessFile();
_file1.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"TheGrader.cfg",anywheresoftware.b4a.keywords.Common.False);
_file1.WriteObject(_mycfg,anywheresoftware.b4a.keywords.Common.False,_file1.CurrentPosition);
_file1.Close();
return "";
}
/**
 * First-run path: after a message box, it fills the statics with default colors and the thresholds
 * 90, 80, 70, 60 and 0, then opens the config screen showing these values. Nothing is written to
 * the file until the user presses save.
 */
public static String  _setfirstconfig() throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("Configuration needed,"+anywheresoftware.b4a.keywords.Common.CRLF+"Lets do that now!"+anywheresoftware.b4a.keywords.Common.CRLF+anywheresoftware.b4a.keywords.Common.CRLF+"Change the default grades and colors on the next screen to your needs and Save them."),BA.ObjectToCharSequence("First Run"),mostCurrent.activityBA);
_colora = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (0),(int) (128),(int) (0));
_colorb = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (143),(int) (188),(int) (139));
_colorc = anywheresoftware.b4a.keywords.Common.Colors.Yellow;
_colord = anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (255),(int) (165),(int) (0));
_colorf = anywheresoftware.b4a.keywords.Common.Colors.Red;
_gradea = (int) (90);
_gradeb = (int) (80);
_gradec = (int) (70);
_graded = (int) (60);
_gradef = (int) (0);
_startconfig();
return "";
}
/**
 * Records the new index as text for restoring after a layout swap, then refills the grid; both
 * spinners trigger the same refill.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
_currentspinner1index = BA.NumberToString(mostCurrent._spinner1.getSelectedIndex());
_listfill(mostCurrent._spinner2.getSelectedItem(),mostCurrent._spinner1.getSelectedItem());
return "";
}
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
_currentspinner2index = BA.NumberToString(mostCurrent._spinner2.getSelectedIndex());
_listfill(mostCurrent._spinner2.getSelectedItem(),mostCurrent._spinner1.getSelectedItem());
return "";
}
/**
 * Swaps to the config layout and fills its text fields, spinners and grade panels from the current
 * statics. The panel tags get the colors too, because _setconfig reads colors from the tags, not
 * from the panels. The palette starts hidden.
 */
public static String  _startconfig() throws Exception{
_removeviews();
mostCurrent._activity.LoadLayout("config",mostCurrent.activityBA);
mostCurrent._cfg_texta.setText(BA.ObjectToCharSequence(_gradea));
mostCurrent._cfg_textb.setText(BA.ObjectToCharSequence(_gradeb));
mostCurrent._cfg_textc.setText(BA.ObjectToCharSequence(_gradec));
mostCurrent._cfg_textd.setText(BA.ObjectToCharSequence(_graded));
mostCurrent._cfg_textf.setText(BA.ObjectToCharSequence(_gradef));
mostCurrent._spinnermaxq.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)));
mostCurrent._spinnerrounding.setDropdownBackgroundColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (240),(int) (240),(int) (240)));
mostCurrent._spinnermaxq.Add("50");
mostCurrent._spinnermaxq.Add("100");
mostCurrent._spinnermaxq.Add("200");
mostCurrent._spinnermaxq.Add("300");
mostCurrent._spinnermaxq.Add("400");
mostCurrent._spinnermaxq.Add("500");
mostCurrent._spinnermaxq.setSelectedIndex(mostCurrent._spinnermaxq.IndexOf(_maxq));
mostCurrent._spinnerrounding.Add("Always Down");
mostCurrent._spinnerrounding.Add("Standard");
mostCurrent._spinnerrounding.Add("Always Up");
mostCurrent._spinnerrounding.setSelectedIndex(mostCurrent._spinnerrounding.IndexOf(_rounding));
try {
mostCurrent._panela.setColor(_colora);
mostCurrent._panelb.setColor(_colorb);
mostCurrent._panelc.setColor(_colorc);
mostCurrent._paneld.setColor(_colord);
mostCurrent._panelf.setColor(_colorf);
mostCurrent._panela.setTag((Object)(_colora));
mostCurrent._panelb.setTag((Object)(_colorb));
mostCurrent._panelc.setTag((Object)(_colorc));
mostCurrent._paneld.setTag((Object)(_colord));
mostCurrent._panelf.setTag((Object)(_colorf));
mostCurrent._panelcs.setVisible(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e33) {
			processBA.setLastException(e33); };
return "";
}
/**
 * Handler for the Configure menu item, whose event name is startconfig.
 */
public static String  _startconfig_click() throws Exception{
_startconfig();
return "";
}
/**
 * Ready event from TTS initialization; its result gates _buttonvoice_click.
 */
public static String  _tts1_ready(boolean _success) throws Exception{
_ttssupported = _success;
return "";
}
/**
 * Nothing happens when recognition fails or returns no candidates; otherwise the candidates are
 * scanned in the order given.
 */
public static String  _vr_result(boolean _success,anywheresoftware.b4a.objects.collections.List _values) throws Exception{
boolean _isnumin = false;
int _i2 = 0;
_isnumin = anywheresoftware.b4a.keywords.Common.False;
if (_success) {
// only the first recognized result that looks like a number is graded
{
final int step3 = 1;
final int limit3 = (int) (_values.getSize()-1);
for (_i2 = (int) (0); (step3 > 0 && _i2 <= limit3) || (step3 < 0 && _i2 >= limit3); _i2 = ((int)(0 + _i2 + step3))) {
// Once a numeric candidate is found, the flag turns the rest of the loop into no-ops, so later
// candidates are neither tested nor graded.
if (_isnumin==anywheresoftware.b4a.keywords.Common.False) {
_isnumin = _checknumber(BA.ObjectToString(_values.Get(_i2)));
if (_isnumin) { 
_checkgrade(BA.ObjectToString(_values.Get(_i2)));}
 };
 }
};
 };
return "";
}
}
