/*
 * Shows a scrollable strip of tiles beside an anchor view, one tile per value of the int array,
 * and reports which tile the user tapped. The caller runs _initialize, then sets the array, the
 * anchor view and its side, the host activity, the picker type and the tile sizes before calling
 * _showpicker, because _initialize clears the array, activity and anchor. _startcolorpicker sizes
 * and places a ScrollView (top or bottom side) or a HorizontalScrollView (right or left side) and
 * fills it through _populatecolorpanel or _populatethickpanel. Each tile carries its value in its
 * tag. Touches on the tiles arrive in _colclick_touch, which on a tap or a cross swipe calls
 * _finito to remove the strip and call the callback's event_Done sub; the caller then reads the
 * outcome with _getisvalueset and _getchosenvalue.
 */
package eu.sysalia.dgpickers;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class cl_dgpickers extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Sub-name to method map, static so it is loaded once for the class and shared by every
     * instance; innerInitialize fills it only while it is still null.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * On the first call this creates the instance's BA, tied to the caller's BA; in shell mode it
     * raises CREATE and returns early. Otherwise each call ends by raising class_globals, which
     * resets the fields to their defaults.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "eu.sysalia.dgpickers.cl_dgpickers");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "eu.sysalia.dgpickers.cl_dgpickers", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Sides of the anchor view where the strip appears, given the values 0 to 3 in _class_globals; top
 * and bottom give a vertical strip, right and left a horizontal one.
 */
public byte _pck_dir_bottom = 0;
public byte _pck_dir_top = 0;
public byte _pck_dir_right = 0;
public byte _pck_dir_left = 0;
/**
 * Picker types 0 to 2, set in _class_globals; _startcolorpicker builds colour tiles for the colour
 * type and thickness tiles for the thick type, and for any other type it only logs an error.
 */
public byte _pck_typ_none = 0;
public byte _pck_typ_color = 0;
public byte _pck_typ_thick = 0;
/**
 * _callback and _event name the module and prefix whose _Done sub _finito calls.
 */
public Object _callback = null;
public String _event = "";
/**
 * Values shown, one tile each; a chosen tile reports its own array value.
 */
public int[] _intarray = null;
public byte _pickertype = 0;
public anywheresoftware.b4a.objects.ActivityWrapper _pickeract = null;
/**
 * _scelto holds the last tapped value and is left unchanged when the strip is dismissed by a
 * swipe; _sceltaeffettuata says whether the last close was a tap.
 */
public int _scelto = 0;
public boolean _sceltaeffettuata = false;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _anchorview = null;
public byte _anchorviewside = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _vpanel = null;
public anywheresoftware.b4a.objects.HorizontalScrollViewWrapper _hpanel = null;
/**
 * Coordinates of the last touch down on a tile, compared with the touch up to tell a tap from a
 * swipe.
 */
public float _touchx = 0f;
public float _touchy = 0f;
public boolean _sverbose = false;
/**
 * _tileh is the tile width and _tilev its height, in the units AddView takes; _tilespan is the gap
 * before each tile and on both sides across the strip.
 */
public int _tileh = 0;
public int _tilev = 0;
public int _tilespan = 0;
public int _pickercol = 0;
public String  _class_globals() throws Exception{
// Direction and type codes are assigned here rather than declared as constants, so they hold these
// values only after class_globals has run.
_pck_dir_bottom = (byte) (0);
_pck_dir_top = (byte) (1);
_pck_dir_right = (byte) (2);
_pck_dir_left = (byte) (3);
_pck_typ_none = (byte) (0);
_pck_typ_color = (byte) (1);
_pck_typ_thick = (byte) (2);
_callback = new Object();
_event = "";
_intarray = new int[(int) (0)];
;
_pickertype = (byte) (0);
_pickeract = new anywheresoftware.b4a.objects.ActivityWrapper();
_scelto = 0;
_sceltaeffettuata = false;
_anchorview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_anchorviewside = (byte) (0);
_vpanel = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_hpanel = new anywheresoftware.b4a.objects.HorizontalScrollViewWrapper();
_touchx = 0;
_touchy = 0;
_sverbose = false;
// Default tiles are 50 by 50 with no gap until _settileproperties changes them.
_tileh = (int) (50);
_tilev = (int) (50);
_tilespan = (int) (0);
_pickercol = anywheresoftware.b4a.keywords.Common.Colors.Transparent;
return "";
}
public String  _colclick_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _p = null;
int _othervector = 0;
_p = new anywheresoftware.b4a.objects.PanelWrapper();
// Every tile is initialized with the colclick event prefix, so Sender is the tile panel that was
// touched, and its tag holds its value.
_p.setObject((android.view.ViewGroup)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
_othervector = 0;
// 1 when the picker scrolls vertically, 0 when it scrolls horizontally
if (_anchorviewside==_pck_dir_bottom || _anchorviewside==_pck_dir_top) { 
_othervector = (int) (1);
 }else {
_othervector = (int) (0);
 };
// touch actions: 0 = down, 1 = up, 2 = move
switch (BA.switchObjectToInt(_action,0,1,2)) {
case 0: 
// Remember where the touch started.
_touchx = _x;
_touchy = _y;
 break;
case 1: 
// Only an up at exactly the down coordinates counts as a tap. For example, down at (10,10) and up
// at (12,10) is not a tap, and because 2 is below a tile size of 50 it neither selects nor closes.
if (_x==_touchx && _y==_touchy) { 
anywheresoftware.b4a.keywords.Common.Log("Selected value: "+BA.ObjectToString(_p.getTag()));
_sceltaeffettuata = anywheresoftware.b4a.keywords.Common.True;
// The tag was set from _intarray, so the chosen value is the tile's array value, not its index.
_scelto = (int) (BA.ObjectToNumber(_p.getTag()));
_finito();
 }else {
// For a vertical strip, a sideways move of at least one tile width closes it with no value. A
// vertical move of at least one tile height counts as scrolling and returns True without closing.
// If both hold, the strip closes and True is still returned.
if (_othervector==1) { 
if (anywheresoftware.b4a.keywords.Common.Abs(_touchx-_x)>=_tileh) { 
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("Vertical Picker: swipe L-R");};
_sceltaeffettuata = anywheresoftware.b4a.keywords.Common.False;
_finito();
 };
if (anywheresoftware.b4a.keywords.Common.Abs(_touchy-_y)>=_tilev) { 
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("Vertical Picker: swipe T-B");};
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
 }else {
// A horizontal strip mirrors this: a vertical move of a tile height closes it, and a sideways move
// of a tile width counts as scrolling.
if (anywheresoftware.b4a.keywords.Common.Abs(_touchy-_y)>=_tilev) { 
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("Horizontal Picker: swipe T-B");};
_sceltaeffettuata = anywheresoftware.b4a.keywords.Common.False;
_finito();
 };
if (anywheresoftware.b4a.keywords.Common.Abs(_touchx-_x)>=_tileh) { 
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("Horizontal Picker: swipe L-R");};
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
 };
 };
 break;
// A move only returns True; the tap or swipe decision is left to the up action.
case 2: 
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("action move");};
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 break;
// Any other action code returns True with no change of state.
default: 
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("other action (no Down,Up,Move): "+BA.NumberToString(_action));};
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("TouchX: "+BA.NumberToString(_touchx)+" X: "+BA.NumberToString(_x)+" TileH: "+BA.NumberToString(_tileh));};
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 break;
}
;
return "";
}
public String  _finito() throws Exception{
// Both strips are checked because either may have been built, depending on the side.
if (_vpanel.IsInitialized())
{ _vpanel.RemoveView();};
if (_hpanel.IsInitialized())
{ _hpanel.RemoveView();};
// The callback gets no arguments and must read the outcome through _getisvalueset and
// _getchosenvalue; nothing is called when that sub does not exist.
if (anywheresoftware.b4a.keywords.Common.SubExists(ba,_callback,_event+"_Done")) {
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_callback,_event+"_Done");};
return "";
}
public int  _getchosenvalue() throws Exception{
// Meaningful only while _getisvalueset is true; otherwise it holds the value of an earlier tap, or
// 0 if there was none.
if (true) return _scelto;
return 0;
}
public boolean  _getisvalueset() throws Exception{
if (true) return _sceltaeffettuata;
return false;
}
/**
 * Returns the type last given to _setpickerproperties, or the none type after _initialize.
 */
public byte  _getlastpickertype() throws Exception{
if (true) return _pickertype;
return (byte) (0);
}
/**
 * Must run before any other method, since it creates the BA. It clears the array, activity, anchor
 * view and both strips, so the setters must follow before _showpicker uses them.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _cb,String _ev) throws Exception{
innerInitialize(_ba);
_callback = _cb;
_event = _ev;
_intarray = (int[]) (anywheresoftware.b4a.keywords.Common.Null);
_pickertype = _pck_typ_none;
_pickeract.setObject((anywheresoftware.b4a.BALayout)(anywheresoftware.b4a.keywords.Common.Null));
_sceltaeffettuata = anywheresoftware.b4a.keywords.Common.False;
_sverbose = anywheresoftware.b4a.keywords.Common.False;
_anchorview.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Null));
_vpanel.setObject((android.widget.ScrollView)(anywheresoftware.b4a.keywords.Common.Null));
_hpanel.setObject((android.widget.HorizontalScrollView)(anywheresoftware.b4a.keywords.Common.Null));
return "";
}
/**
 * Adds one coloured tile per array value to the strip that matches the side. Tile i sits at
 * (_tilev+_tilespan)*i+_tilespan along the strip and at _tilespan across it; with 50 tiles and a
 * span of 5 the tops are 5, 60 and 115. An empty array adds nothing.
 */
public String  _populatecolorpanel() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
{
final int step2 = 1;
final int limit2 = (int) (_intarray.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"colclick");
// the tag keeps the value returned when the tile is chosen
_p.setTag((Object)(_intarray[_i]));
_p.setColor(_intarray[_i]);
// Index 0 or 1 means top or bottom and 2 or 3 means right or left; a side outside these adds no
// tile.
switch (BA.switchObjectToInt(_anchorviewside,_pck_dir_top,_pck_dir_bottom,_pck_dir_right,_pck_dir_left)) {
case 0: 
case 1: 
_vpanel.getPanel().AddView((android.view.View)(_p.getObject()),_tilespan,(_tilev+_tilespan)*_i+_tilespan,_tileh,_tilev);
 break;
case 2: 
case 3: 
_hpanel.getPanel().AddView((android.view.View)(_p.getObject()),(_tileh+_tilespan)*_i+_tilespan,_tilespan,_tileh,_tilev);
 break;
}
;
 }
};
return "";
}
/**
 * Uses the same layout as _populatecolorpanel, but each tile shows a black line on white whose
 * stroke width is the array value.
 */
public String  _populatethickpanel() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _p = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper _c = null;
{
final int step2 = 1;
final int limit2 = (int) (_intarray.length-1);
_i = (int) (0) ;
for (;_i <= limit2 ;_i = _i + step2 ) {
_p = new anywheresoftware.b4a.objects.PanelWrapper();
_p.Initialize(ba,"colclick");
// the tag keeps the value returned when the tile is chosen
_p.setTag((Object)(_intarray[_i]));
switch (BA.switchObjectToInt(_anchorviewside,_pck_dir_top,_pck_dir_bottom,_pck_dir_right,_pck_dir_left)) {
case 0: 
case 1: 
_vpanel.getPanel().AddView((android.view.View)(_p.getObject()),_tilespan,(_tilev+_tilespan)*_i+_tilespan,_tileh,_tilev);
 break;
case 2: 
case 3: 
_hpanel.getPanel().AddView((android.view.View)(_p.getObject()),(_tileh+_tilespan)*_i+_tilespan,_tilespan,_tileh,_tilev);
 break;
}
;
// The tile is added before the canvas is bound to it, so the tile already has its size.
_c = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_c.Initialize((android.view.View)(_p.getObject()));
// White background, then a line at half the tile height, inset 2dip from each end of the tile
// width.
_c.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// draw a sample line whose stroke width is the tile value
_c.DrawLine((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(float) (_tilev/(double)2),(float) (_tileh-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))),(float) (_tilev/(double)2),anywheresoftware.b4a.keywords.Common.Colors.Black,_intarray[_i]);
 }
};
return "";
}
/**
 * _avs should be one of the four side codes; it decides both the strip's orientation and its
 * placement.
 */
public String  _setanchorview(anywheresoftware.b4a.objects.ConcreteViewWrapper _av,byte _avs) throws Exception{
_anchorview = _av;
_anchorviewside = _avs;
return "";
}
/**
 * The array is stored as given, so later changes to it show up in the next strip built.
 */
public String  _setintarray(int[] _iarr) throws Exception{
_intarray = _iarr;
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("IntArray number of items: "+BA.NumberToString(_intarray.length));};
return "";
}
/**
 * The strip is added to this activity; _ptype chooses colour or thickness tiles in
 * _startcolorpicker, and _col becomes the strip background there.
 */
public String  _setpickerproperties(anywheresoftware.b4a.objects.ActivityWrapper _pactivity,byte _ptype,int _col) throws Exception{
_pickeract = _pactivity;
_pickertype = _ptype;
_pickercol = _col;
return "";
}
/**
 * _w and _h become _tileh and _tilev; the strip's breadth is the tile's cross size plus twice
 * _tspan.
 */
public String  _settileproperties(int _w,int _h,int _tspan) throws Exception{
_tileh = _w;
_tilev = _h;
_tilespan = _tspan;
return "";
}
public String  _setverbose(boolean _switch) throws Exception{
_sverbose = _switch;
return "";
}
/**
 * Removes a strip still shown from an earlier call, so repeated calls do not stack strips. It then
 * builds the new strip for either picker type through _startcolorpicker.
 */
public String  _showpicker() throws Exception{
if (_vpanel.IsInitialized())
{ _vpanel.RemoveView();};
if (_hpanel.IsInitialized())
{ _hpanel.RemoveView();};
_startcolorpicker();
return "";
}
/**
 * Builds the strip hidden, adds it to the activity next to the anchor, fills it by picker type,
 * then shows it and scrolls it.
 */
public String  _startcolorpicker() throws Exception{
int _panelsize = 0;
int _hpanelsize = 0;
int _y = 0;
int _x = 0;
// Length is n*(tile+span)+span: 3 tiles of 50 with a span of 5 give 170, the last tile ending at
// 165 and followed by a 5 gap.
_panelsize = (int) ((_intarray.length*(_tilev+_tilespan))+_tilespan);
if (_anchorviewside==_pck_dir_bottom || _anchorviewside==_pck_dir_top) { 
_vpanel.Initialize(ba,_panelsize);
if (_vpanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("VPanel NOT initialized");};
 }else {
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("VPanel init ok");};
_vpanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_vpanel.setColor(_pickercol);
// Kept hidden while it is placed and filled; made visible only after the tiles are in.
_vpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_anchorviewside,_pck_dir_top,_pck_dir_bottom)) {
case 0: 
// Above the anchor, the height is capped at the anchor's top. With a top of 100 and a length of
// 170, y clamps from -70 to 0 and the visible height is 100; the rest is reached by scrolling.
_y = (int) (_anchorview.getTop()-_panelsize);
// keep the panel inside the screen
if (_y<0) {
_y = (int) (0);};
_pickeract.AddView((android.view.View)(_vpanel.getObject()),_anchorview.getLeft(),_y,_tileh+(_tilespan*2),(int) (anywheresoftware.b4a.keywords.Common.Min(_anchorview.getTop(),_panelsize)));
 break;
case 1: 
// Below the anchor, the height is capped by the room left in the activity: 100%y minus the
// anchor's bottom edge.
_pickeract.AddView((android.view.View)(_vpanel.getObject()),_anchorview.getLeft(),_anchorview.getTop()+_anchorview.getHeight(),_tileh+(_tilespan*2),(int) (anywheresoftware.b4a.keywords.Common.Min(_panelsize,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-(_anchorview.getTop()+_anchorview.getHeight()))));
 break;
}
;
 };
 }else {
// The horizontal strip uses the tile width for its length and is capped by the room to the right
// or left of the anchor, in the same way as the vertical case.
_hpanelsize = (int) ((_intarray.length*(_tileh+_tilespan))+_tilespan);
_hpanel.Initialize(ba,_hpanelsize,"");
if (_hpanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("HPanel NOT initialized");};
 }else {
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("HPanel init ok");};
_hpanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_hpanel.setColor(_pickercol);
_hpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_anchorviewside,_pck_dir_right,_pck_dir_left)) {
case 0: 
_pickeract.AddView((android.view.View)(_hpanel.getObject()),_anchorview.getLeft()+_anchorview.getWidth(),_anchorview.getTop(),(int) (anywheresoftware.b4a.keywords.Common.Min(_hpanelsize,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(_anchorview.getLeft()+_anchorview.getWidth()))),_tilev+(_tilespan*2));
 break;
case 1: 
_x = (int) (_anchorview.getLeft()-_hpanelsize);
if (_x<0) {
_x = (int) (0);};
_pickeract.AddView((android.view.View)(_hpanel.getObject()),_x,_anchorview.getTop(),(int) (anywheresoftware.b4a.keywords.Common.Min(_anchorview.getLeft(),_hpanelsize)),_tilev+(_tilespan*2));
 break;
}
;
 };
 };
// Index 0 is the colour type and 1 the thick type; the none type or any other code leaves the
// strip empty but still shows it.
switch (BA.switchObjectToInt(_pickertype,_pck_typ_color,_pck_typ_thick)) {
case 0: 
_populatecolorpanel();
 break;
case 1: 
_populatethickpanel();
 break;
default: 
anywheresoftware.b4a.keywords.Common.Log("Error: unsupported picker type");
 break;
}
;
if (_anchorviewside==_pck_dir_bottom || _anchorviewside==_pck_dir_top) { 
_vpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_vpanel.BringToFront();
// DoEvents lets pending UI messages run before the scroll, so the scroll acts on the filled strip.
anywheresoftware.b4a.keywords.Common.DoEvents();
// scroll to the end next to the anchor view
if (_anchorviewside==_pck_dir_top) {
_vpanel.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 }else {
_vpanel.FullScroll(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_hpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_hpanel.BringToFront();
anywheresoftware.b4a.keywords.Common.DoEvents();
// On the left side the strip scrolls to its right end, and on the right side to its left end.
if (_anchorviewside==_pck_dir_left) {
_hpanel.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 }else {
_hpanel.FullScroll(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * Sizes the strip's length from the tile settings, as _populatethickpanel lays the tiles out, and
 * its breadth at a fixed 52dip, ignoring the picker colour.
 */
public String  _startthickpicker() throws Exception{
int _panelsize = 0;
int _hpanelsize = 0;
int _y = 0;
int _x = 0;
_panelsize = (int) ((_intarray.length*(_tilev+_tilespan))+_tilespan);
if (_anchorviewside==_pck_dir_bottom || _anchorviewside==_pck_dir_top) { 
_vpanel.Initialize(ba,_panelsize);
if (_vpanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("VPanel NOT initialized");};
 }else {
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("VPanel init ok");};
_vpanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// The background is fixed dark gray here.
_vpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_vpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_anchorviewside,_pck_dir_top,_pck_dir_bottom)) {
case 0: 
_y = (int) (_anchorview.getTop()-_panelsize);
// keep the panel inside the screen
if (_y<0) {
_y = (int) (0);};
_pickeract.AddView((android.view.View)(_vpanel.getObject()),_anchorview.getLeft(),_y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)),(int) (anywheresoftware.b4a.keywords.Common.Min(_anchorview.getTop(),_panelsize)));
 break;
case 1: 
_pickeract.AddView((android.view.View)(_vpanel.getObject()),_anchorview.getLeft(),_anchorview.getTop()+_anchorview.getHeight(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)),(int) (anywheresoftware.b4a.keywords.Common.Min(_panelsize,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),ba)-(_anchorview.getTop()+_anchorview.getHeight()))));
 break;
}
;
 };
 }else {
_hpanelsize = (int) ((_intarray.length*(_tileh+_tilespan))+_tilespan);
_hpanel.Initialize(ba,_hpanelsize,"");
if (_hpanel.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("HPanel NOT initialized");};
 }else {
if (_sverbose) 
{anywheresoftware.b4a.keywords.Common.Log("HPanel init ok");};
_hpanel.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_hpanel.setColor(anywheresoftware.b4a.keywords.Common.Colors.DarkGray);
_hpanel.setVisible(anywheresoftware.b4a.keywords.Common.False);
switch (BA.switchObjectToInt(_anchorviewside,_pck_dir_right,_pck_dir_left)) {
case 0: 
_pickeract.AddView((android.view.View)(_hpanel.getObject()),_anchorview.getLeft()+_anchorview.getWidth(),_anchorview.getTop(),(int) (anywheresoftware.b4a.keywords.Common.Min(_hpanelsize,anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),ba)-(_anchorview.getLeft()+_anchorview.getWidth()))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
 break;
case 1: 
_x = (int) (_anchorview.getLeft()-_hpanelsize);
if (_x<0) {
_x = (int) (0);};
_pickeract.AddView((android.view.View)(_hpanel.getObject()),_x,_anchorview.getTop(),(int) (anywheresoftware.b4a.keywords.Common.Min(_anchorview.getLeft(),_hpanelsize)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (52)));
 break;
}
;
 };
 };
// Thickness tiles are used whatever _pickertype holds.
_populatethickpanel();
if (_anchorviewside==_pck_dir_bottom || _anchorviewside==_pck_dir_top) { 
_vpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_vpanel.BringToFront();
anywheresoftware.b4a.keywords.Common.DoEvents();
// scroll to the end next to the anchor view
if (_anchorviewside==_pck_dir_top) {
_vpanel.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 }else {
_vpanel.FullScroll(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
_hpanel.setVisible(anywheresoftware.b4a.keywords.Common.True);
_hpanel.BringToFront();
anywheresoftware.b4a.keywords.Common.DoEvents();
if (_anchorviewside==_pck_dir_left) {
_hpanel.FullScroll(anywheresoftware.b4a.keywords.Common.True);
 }else {
_hpanel.FullScroll(anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
ba.sharedProcessBA.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
