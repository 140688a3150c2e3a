package de.amberhome.viewpager;

import android.support.v4.view.ViewPager;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the AHViewPager B4A library's pager (de.amberhome.viewpager, not served), over
 * support-v4's ViewPager: its events are PageChanged (position), PageScrolled (position, offset,
 * offset in pixels) and PageScrollStateChanged (state).
 */
public class AHViewPager extends ViewWrapper<ViewPager> {

    public void Initialize2(final BA ba, AHPageContainer Container, String EventName) {
        final String eventName = EventName.toLowerCase(BA.cul);
        setObject(new ViewPager(ba.context));
        getObject().setAdapter(Container.getObject());
        getObject().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                ba.raiseEvent(getObject(), eventName + "_pagechanged", position);
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                ba.raiseEvent(getObject(), eventName + "_pagescrolled", position, positionOffset, positionOffsetPixels);
            }

            public void onPageScrollStateChanged(int state) {
                ba.raiseEvent(getObject(), eventName + "_pagescrollstatechanged", state);
            }
        });
    }

    public void setCurrentPage(int Page) {
        getObject().setCurrentItem(Page);
    }

    public void GotoPage(int Page, boolean SmoothScroll) {
        getObject().setCurrentItem(Page, SmoothScroll);
    }
}
