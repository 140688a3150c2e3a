package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for B4A's ListView (B4A runtime, not served), over a ListView: items of a single line, two
 * lines, or two lines and a bitmap, each with its value (the adapter's item).
 */
public class ListViewWrapper extends ViewWrapper<ListView> {
    private static final int SINGLE_LINE = 0, TWO_LINES = 1, TWO_LINES_AND_BITMAP = 2;
    private final ArrayList<Item> items = new ArrayList<Item>();
    private Adapter adapter;

    @Override
    @BA.Hide
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        if (!keepOldObject)
            setObject(new ListView(ba.context));
        adapter = new Adapter(ba.context);
        getObject().setAdapter(adapter);
        super.innerInitialize(ba, eventName, true);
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

        /** A row: [bitmap] then the line or the two lines one above the other. */
        public View getView(int position, View row, ViewGroup parent) {
            Item item = items.get(position);
            if (row == null) {
                LinearLayout lines = new LinearLayout(context);
                lines.setOrientation(LinearLayout.VERTICAL);
                lines.addView(new TextView(context));
                if (item.type != SINGLE_LINE)
                    lines.addView(new TextView(context));
                LinearLayout newRow = new LinearLayout(context);
                if (item.type == TWO_LINES_AND_BITMAP)
                    newRow.addView(new ImageView(context));
                newRow.addView(lines);
                row = newRow;
            }
            ViewGroup lines = (ViewGroup) ((ViewGroup) row).getChildAt(item.type == TWO_LINES_AND_BITMAP ? 1 : 0);
            ((TextView) lines.getChildAt(0)).setText(item.text1);
            if (item.type != SINGLE_LINE)
                ((TextView) lines.getChildAt(1)).setText(item.text2);
            if (item.type == TWO_LINES_AND_BITMAP)
                ((ImageView) ((ViewGroup) row).getChildAt(0)).setImageBitmap(item.bitmap);
            return row;
        }
    }
}
