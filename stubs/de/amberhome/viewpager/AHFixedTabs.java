package de.amberhome.viewpager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

/**
 * Stand-in for the AHViewPager B4A library's fixed tabs (de.amberhome.viewpager, not served): a row of
 * the pager's page titles; a tap on one shows its page.
 */
public class AHFixedTabs extends ViewWrapper<LinearLayout> {

    public void Initialize(BA ba, final AHViewPager ViewPager) {
        setObject(new LinearLayout(ba.context));
        for (int i = 0; i < ViewPager.getObject().getAdapter().getCount(); i++) {
            final int page = i;
            TextView tab = new TextView(ba.context);
            tab.setText(ViewPager.getObject().getAdapter().getPageTitle(i));
            tab.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    ViewPager.setCurrentPage(page);
                }
            });
            getObject().addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }
}
