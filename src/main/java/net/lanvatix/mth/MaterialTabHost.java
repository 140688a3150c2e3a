package net.lanvatix.mth;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

// A Material tab bar: a row of tabs with an indicator under the current one that follows a pager
public class MaterialTabHost extends HorizontalScrollView {
	// setType: tabs share the bar's width, or keep their own width after a left offset and scroll
	public static final int TYPE_FULL_WIDTH = 0;
	public static final int TYPE_LEFT_OFFSET = 1;

	public interface OnTabChangeListener {
		void onTabSelected(int position);
	}

	private final LinearLayout tabs;
	private final Paint indicatorPaint = new Paint();
	private final int indicatorHeight;
	private final int leftOffset;
	private int type = TYPE_FULL_WIDTH;
	private int textColor = Color.WHITE;
	private int position;
	private float positionOffset;
	private OnTabChangeListener listener;

	public MaterialTabHost(Context context) {
		super(context);
		indicatorHeight = getResources().getDimensionPixelSize(R.dimen.mth_tab_indicator_height);
		leftOffset = getResources().getDimensionPixelSize(R.dimen.mth_tab_left_offset);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		TypedValue value = new TypedValue();
		if (context.getTheme().resolveAttribute(R.attr.colorPrimary, value, true))
			setBackgroundColor(value.data);
		indicatorPaint.setColor(context.getTheme().resolveAttribute(R.attr.colorControlActivated, value, true) ? value.data : textColor);
		tabs = new LinearLayout(context);
		addView(tabs, new LayoutParams(LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.mth_tab_height)));
	}

	public void setOnTabChangeListener(OnTabChangeListener listener) {
		this.listener = listener;
	}

	public void setbackgroundcolor(int color) {
		setBackgroundColor(color);
	}

	// The colour of the titles and of the indicator
	public void changecolor(int color) {
		textColor = color;
		indicatorPaint.setColor(color);
		for (int i = 0; i < tabs.getChildCount(); i++)
			((TextView) tabs.getChildAt(i)).setTextColor(color);
		invalidate();
	}

	// For the tabs added after it
	public void setType(int type) {
		this.type = type;
		tabs.setPadding(type == TYPE_LEFT_OFFSET ? leftOffset : 0, 0, 0, 0);
	}

	public void addTab2(String title, Typeface typeface, float textsize) {
		TextView tab = (TextView) LayoutInflater.from(getContext()).inflate(
				type == TYPE_FULL_WIDTH ? R.layout.mth_tab_widget_full : R.layout.mth_tab_widget, tabs, false);
		tab.setText(title);
		tab.setTypeface(typeface);
		tab.setTextSize(textsize);
		tab.setTextColor(textColor);
		tab.setBackgroundResource(R.drawable.mth_tab_widget_background_ripple);
		final int tabPosition = tabs.getChildCount();
		tab.setSelected(tabPosition == position);
		tab.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null)
					listener.onTabSelected(tabPosition);
			}
		});
		tabs.addView(tab);
	}

	public void onPageSelected(int position) {
		for (int i = 0; i < tabs.getChildCount(); i++)
			tabs.getChildAt(i).setSelected(i == position);
		onPageScrolled(position, 0, 0);
		scrollToCurrent();
	}

	// The indicator goes the given part of the way from the tab at position to the next one
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		this.position = position;
		this.positionOffset = positionOffset;
		invalidate();
	}

	// When the pager settles, the bar scrolls the current tab to the left offset
	public void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE)
			scrollToCurrent();
	}

	private void scrollToCurrent() {
		if (type == TYPE_LEFT_OFFSET && position < tabs.getChildCount())
			smoothScrollTo(tabs.getChildAt(position).getLeft() - leftOffset, 0);
	}

	private float edge(boolean right) {
		View tab = tabs.getChildAt(position);
		View next = position + 1 < tabs.getChildCount() ? tabs.getChildAt(position + 1) : tab;
		int from = right ? tab.getRight() : tab.getLeft();
		return from + positionOffset * ((right ? next.getRight() : next.getLeft()) - from);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		if (position >= tabs.getChildCount())
			return;
		canvas.drawRect(edge(false), getHeight() - indicatorHeight, edge(true), getHeight(), indicatorPaint);
	}
}
