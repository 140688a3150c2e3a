package de.amberhome.viewpager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Stand-in for the AHViewPager B4A library's page container (de.amberhome.viewpager, not served): the
 * pages of a pager and their titles, as a support-v4 PagerAdapter.
 */
public class AHPageContainer extends AbsObjectWrapper<PagerAdapter> {
    private final ArrayList<View> pages = new ArrayList<View>();
    private final ArrayList<String> titles = new ArrayList<String>();

    public void Initialize(BA ba) {
        setObject(new PagerAdapter() {
            public int getCount() {
                return pages.size();
            }

            public boolean isViewFromObject(View view, Object page) {
                return view == page;
            }

            public Object instantiateItem(ViewGroup pager, int position) {
                pager.addView(pages.get(position));
                return pages.get(position);
            }

            public void destroyItem(ViewGroup pager, int position, Object page) {
                pager.removeView((View) page);
            }

            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
    }

    public void AddPage(View Page, String Title) {
        pages.add(Page);
        titles.add(Title);
        getObject().notifyDataSetChanged();
    }

    public int getCount() {
        return pages.size();
    }

    public String GetTitle(int Position) {
        return titles.get(Position);
    }
}
