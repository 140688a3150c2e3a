/*
 * Wraps a MaterialTabHost view so that B4A code can use it. Initialization creates the host, makes
 * it the wrapped object and reports each tab selection as an event named from the given prefix.
 * Most methods pass straight through to the host. DesignerCreateView puts the host in place of a
 * designer panel, at the same bounds. The position and size getters and setters work on the host's
 * BALayout.LayoutParams, so the host must first be added to a parent through AddToParent or
 * DesignerCreateView.
 */
package mjt.wrapper;

import android.graphics.Typeface;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import net.lanvatix.mth.MaterialTabHost;

@BA.Author("Example Studio")
@BA.ShortName("MaterialTabStrip")
@BA.Version(1.23f)
@BA.ActivityObject
public class MaterialTabStrip extends ViewWrapper<MaterialTabHost> implements
Common.DesignerCustomView{
private BA ba;
private String eventName;
MaterialTabHost tabHost;
@Override
public void Initialize(final BA ba, final String event){
	// Passes null as the object argument, which _initialize does not use.
	_initialize(ba, null, event);
}
@Override
@BA.Hide
public void _initialize(final BA ba, Object obj, final String event){
	// Lower-cased with BA.cul so the event name built below is lower case, for example a prefix of
	// "Tabs" gives "tabs_ontabchanged".
	this.eventName=event.toLowerCase(BA.cul);
	this.ba=ba;
	tabHost=new MaterialTabHost(ba.context);
	// setObject makes the host the wrapped view, so inherited ViewWrapper members act on it.
	setObject(tabHost);
	
	tabHost.setOnTabChangeListener(new MaterialTabHost.OnTabChangeListener() {
		@Override
		public void onTabSelected(int position) {
			// Raises the prefix plus "_ontabchanged" event, with the selected position as its one
			// argument.
			ba.raiseEventFromDifferentThread(MaterialTabStrip.this, null, 0, eventName+"_ontabchanged", false, new Object[]{position});
		}
	});
}
public void setbackgroundcolor(int color){
	tabHost.setbackgroundcolor(color);
}
public void changecolor(int color){
	tabHost.changecolor(color);
}
public void setType(int type){
	tabHost.setType(type);
}
public void addTab2(String title,Typeface typeface,float textsize){
	tabHost.addTab2(title, typeface, textsize);
}
public void onPageSelected(int position){
	tabHost.onPageSelected(position);
}
public void onPageScrollStateChanged(int state){
	tabHost.onPageScrollStateChanged(state);
}
public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
	tabHost.onPageScrolled(position,positionOffset,positionOffsetPixels);
}
public void AddToParent(ViewGroup parent,@BA.Pixel int Left,@BA.Pixel int Top,@BA.Pixel int Width,@BA.Pixel int Height){
	// The four pixel values are kept in BALayout.LayoutParams, which the getters and setters below
	// read and change.
	parent.addView(tabHost,new BALayout.LayoutParams(Left,Top,Width,Height));
}
@Override
public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
	// Replace the designer placeholder panel with the tab host
	ViewGroup vg;
	// The placeholder's parent becomes the host's parent, so the host takes the same slot and
	// bounds.
	vg=(ViewGroup)base.getObject().getParent();
	AddToParent(vg,base.getLeft(),base.getTop(),base.getWidth(),base.getHeight());
	// Removed only after the host is added, so the parent ends up holding the host in place of the
	// panel.
	base.RemoveView();
}
@Override
public void setLeft(int left){
	// This cast fails unless the host has BALayout.LayoutParams from being added to a parent.
	// Requesting layout on the parent applies the new value, and the other setters follow the same
	// pattern.
	BALayout.LayoutParams lp=(BALayout.LayoutParams)tabHost.getLayoutParams();
	lp.left=left;
	tabHost.getParent().requestLayout();
}
@Override
public int getLeft(){
	BALayout.LayoutParams lp=(BALayout.LayoutParams) tabHost.getLayoutParams();
	return lp.left;
}
@Override
public void setTop(int top){
	BALayout.LayoutParams lp=(BALayout.LayoutParams)tabHost.getLayoutParams();
	lp.top=top;
	tabHost.getParent().requestLayout();
}
@Override
public int getTop(){
	BALayout.LayoutParams lp=(BALayout.LayoutParams) tabHost.getLayoutParams();
	return lp.top;
}
@Override
public void setWidth(int Width){
	BALayout.LayoutParams lp=(BALayout.LayoutParams) tabHost.getLayoutParams();
	lp.width=Width;
	tabHost.getParent().requestLayout();
}
@Override
public int getWidth(){
	BALayout.LayoutParams lp=(BALayout.LayoutParams) tabHost.getLayoutParams();
	return lp.width;
}
@Override
public void setHeight(int height){
	BALayout.LayoutParams lp=(BALayout.LayoutParams) tabHost.getLayoutParams();
	lp.height=height;
	tabHost.getParent().requestLayout();
}
@Override
public int getHeight(){
	BALayout.LayoutParams lp=(BALayout.LayoutParams) tabHost.getLayoutParams();
	return lp.height;
}
}
