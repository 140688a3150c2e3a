package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

/**
 * Stand-in for B4A's ListView (B4A runtime, not served), over a ListView: items of a single line, two
 * lines, or two lines and a bitmap, each with its value (the adapter's item). The rows of two lines and a
 * bitmap copy the views of their template (getTwoLinesAndBitmap): place, text size, colour, typeface and
 * gravity; a template view that was removed is left out. Its events are ItemClick and ItemLongClick
 * (position, value).
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private static final int SINGLE_LINE = 0, TWO_LINES = 1, TWO_LINES_AND_BITMAP = 2;
    private final ArrayList<Item> items = new ArrayList<Item>();
    private Adapter adapter;
    private TwoLinesAndBitmapLayout twoLinesAndBitmap;

    @Override
    @BA.Hide
    public void innerInitialize(final BA ba, final String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new ListView(ba.context));
        adapter = new Adapter(ba.context);
        getObject().setAdapter(adapter);
        twoLinesAndBitmap = new TwoLinesAndBitmapLayout(ba);
        super.innerInitialize(ba, eventName, true);
        getObject().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(getObject(), eventName + "_itemclick", position, items.get(position).value);
            }
        });
        getObject().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                ba.raiseEvent(getObject(), eventName + "_itemlongclick", position, items.get(position).value);
                return true;
            }
        });
    }

    public TwoLinesAndBitmapLayout getTwoLinesAndBitmap() {
        return twoLinesAndBitmap;
    }

    public void Clear() {
        items.clear();
        adapter.notifyDataSetChanged();
    }

    public int getSize() {
        return items.size();
    }

    public void setScrollingBackgroundColor(int color) {
        getObject().setCacheColorHint(color);
    }

    public void AddSingleLine2(CharSequence Text, Object ReturnValue) {
        add(new Item(SINGLE_LINE, Text, null, null, ReturnValue));
    }

    public void AddTwoLines2(CharSequence Text1, CharSequence Text2, Object ReturnValue) {
        add(new Item(TWO_LINES, Text1, Text2, null, ReturnValue));
    }

    public void AddTwoLinesAndBitmap2(CharSequence Text1, CharSequence Text2, Bitmap Bitmap, Object ReturnValue) {
        add(new Item(TWO_LINES_AND_BITMAP, Text1, Text2, Bitmap, ReturnValue));
    }

    private void add(Item item) {
        items.add(item);
        adapter.notifyDataSetChanged();
    }

    /** The template of the rows of two lines and a bitmap: its views, in a panel as high as a row. */
    public static class TwoLinesAndBitmapLayout {
        public final ImageViewWrapper ImageView = new ImageViewWrapper();
        public final LabelWrapper Label = new LabelWrapper(), SecondLabel = new LabelWrapper();
        final BALayout layout;

        TwoLinesAndBitmapLayout(BA ba) {
            layout = new BALayout(ba.context);
            setItemHeight(Common.DipToCurrent(60));
            ImageView.Initialize(ba, "");
            Label.Initialize(ba, "");
            SecondLabel.Initialize(ba, "");
            layout.addView(ImageView.getObject(), new BALayout.LayoutParams(Common.DipToCurrent(5), Common.DipToCurrent(5), Common.DipToCurrent(50), Common.DipToCurrent(50)));
            layout.addView(Label.getObject(), new BALayout.LayoutParams(Common.DipToCurrent(60), 0, BALayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(30)));
            layout.addView(SecondLabel.getObject(), new BALayout.LayoutParams(Common.DipToCurrent(60), Common.DipToCurrent(30), BALayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(30)));
        }

        public void setItemHeight(int height) {
            layout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, height));
        }

        /** A new row: a copy of each view of the template, tagged with it. */
        View newRow(Context context) {
            BALayout row = new BALayout(context);
            row.setLayoutParams(new AbsListView.LayoutParams(layout.getLayoutParams()));
            for (int i = 0; i < layout.getChildCount(); i++) {
                View template = layout.getChildAt(i), copy;
                if (template instanceof TextView) {
                    TextView t = (TextView) template, c = new TextView(context);
                    c.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, t.getTextSize());
                    c.setTextColor(t.getTextColors());
                    c.setTypeface(t.getTypeface());
                    c.setGravity(t.getGravity());
                    copy = c;
                } else
                    copy = new ImageView(context);
                BALayout.LayoutParams lp = (BALayout.LayoutParams) template.getLayoutParams();
                copy.setTag(template);
                row.addView(copy, new BALayout.LayoutParams(lp.left, lp.top, lp.width, lp.height));
            }
            return row;
        }
    }

    private static class Item {
        final int type;
        final CharSequence text1, text2;
        final Bitmap bitmap;
        final Object value;

        Item(int type, CharSequence text1, CharSequence text2, Bitmap bitmap, Object value) {
            this.type = type;
            this.text1 = text1;
            this.text2 = text2;
            this.bitmap = bitmap;
            this.value = value;
        }
    }

    private class Adapter extends BaseAdapter {
        private final Context context;

        Adapter(Context context) {
            this.context = context;
        }

        public int getCount() {
            return items.size();
        }

        public Object getItem(int position) {
            return items.get(position).value;
        }

        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 3;
        }

        @Override
        public int getItemViewType(int position) {
            return items.get(position).type;
        }

        /** A row: the line or the two lines one above the other; or a copy of the template. */
        public View getView(int position, View row, ViewGroup parent) {
            Item item = items.get(position);
            if (item.type == TWO_LINES_AND_BITMAP) {
                if (row == null)
                    row = twoLinesAndBitmap.newRow(context);
                for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                    View view = ((ViewGroup) row).getChildAt(i);
                    if (view.getTag() == twoLinesAndBitmap.ImageView.getObject())
                        ((ImageView) view).setImageBitmap(item.bitmap);
                    else
                        ((TextView) view).setText(view.getTag() == twoLinesAndBitmap.Label.getObject() ? item.text1 : item.text2);
                }
                return row;
            }
            if (row == null) {
                LinearLayout lines = new LinearLayout(context);
                lines.setOrientation(LinearLayout.VERTICAL);
                lines.addView(new TextView(context));
                if (item.type != SINGLE_LINE)
                    lines.addView(new TextView(context));
                row = lines;
            }
            ((TextView) ((ViewGroup) row).getChildAt(0)).setText(item.text1);
            if (item.type != SINGLE_LINE)
                ((TextView) ((ViewGroup) row).getChildAt(1)).setText(item.text2);
            return row;
        }
    }
}
