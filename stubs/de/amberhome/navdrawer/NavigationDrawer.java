package de.amberhome.navdrawer;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * Stand-in for the AHNavigationDrawer B4A library (de.amberhome.navdrawer, not served): a content panel
 * that fills the parent and a navigation panel on one side, shown when the drawer is open (no swiping
 * here). Opening and closing raise DrawerOpened and DrawerClosed (gravity) once the move is done.
 */
public class NavigationDrawer {
    public static final int GRAVITY_LEFT = Gravity.LEFT, GRAVITY_RIGHT = Gravity.RIGHT;
    private BA ba;
    private String eventName;
    private final PanelWrapper content = new PanelWrapper(), navigation = new PanelWrapper();
    private View shadow;

    public void Initialize2(BA ba, String EventName, PanelWrapper Parent, int Width, int Gravity) {
        this.ba = ba;
        this.eventName = EventName.toLowerCase(BA.cul);
        ViewGroup.LayoutParams place = Parent.getObject().getLayoutParams();
        shadow = new View(ba.context);
        content.Initialize(ba, "");
        navigation.Initialize(ba, "");
        int left = Gravity == GRAVITY_RIGHT ? place.width - Width : 0, shadowWidth = Common.DipToCurrent(8);
        Parent.AddView(content.getObject(), 0, 0, place.width, place.height);
        Parent.AddView(shadow, Gravity == GRAVITY_RIGHT ? left - shadowWidth : Width, 0, shadowWidth, place.height);
        Parent.AddView(navigation.getObject(), left, 0, Width, place.height);
        shadow.setVisibility(View.GONE);
        navigation.getObject().setVisibility(View.GONE);
    }

    public PanelWrapper getContentPanel() {
        return content;
    }

    public PanelWrapper getNavigationPanel() {
        return navigation;
    }

    /** The width of the edge that a swipe opens the drawer from: no swiping here. */
    public void SetEdgeSize(int Gravity, int Size) {
    }

    /** The shadow the open drawer casts on the content. */
    public void SetShadowDrawable(int Gravity, Drawable Drawable) {
        shadow.setBackground(Drawable);
    }

    public boolean IsDrawerOpen2(int Gravity) {
        return navigation.getObject().getVisibility() == View.VISIBLE;
    }

    public void OpenDrawer2(int Gravity) {
        move(true, Gravity);
    }

    public void CloseDrawer2(int Gravity) {
        move(false, Gravity);
    }

    private void move(final boolean open, final int gravity) {
        if (open == IsDrawerOpen2(gravity))
            return;
        shadow.setVisibility(open ? View.VISIBLE : View.GONE);
        navigation.setVisible(open);
        shadow.bringToFront();
        navigation.BringToFront();
        BA.handler.post(new Runnable() {
            public void run() {
                ba.raiseEvent(NavigationDrawer.this, eventName + (open ? "_draweropened" : "_drawerclosed"), gravity);
            }
        });
    }
}
