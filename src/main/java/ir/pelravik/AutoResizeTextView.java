package ir.pelravik;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

// a TextView whose text shrinks from its set size until it fits the view
class AutoResizeTextView extends TextView {

    AutoResizeTextView(Context context) {
        super(context);
    }

    int getTextLineCount() {
        return getLayout() == null ? getText().toString().split("\n", -1).length : getLineCount();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0 || fits(getTextSize(), width, height))
            return;
        float low = 1f, high = getTextSize();
        while (high - low > 0.5f) {
            float size = (low + high) / 2;
            if (fits(size, width, height))
                low = size;
            else
                high = size;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_PX, low);
    }

    private boolean fits(float size, int width, int height) {
        TextPaint paint = new TextPaint(getPaint());
        paint.setTextSize(size);
        StaticLayout layout = new StaticLayout(getText(), paint, width, Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false);
        int lines = getMaxLines() > 0 ? getMaxLines() : Integer.MAX_VALUE;
        return layout.getLineCount() <= lines && layout.getHeight() <= height;
    }
}
