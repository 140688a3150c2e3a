package crbt.electrocom.crbt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.Bidi;
import java.util.ArrayList;
import java.util.List;

// Draws its text with the words of each full line spread over the width; a paragraph's last line is aligned as set
public class JustifiedTextView extends View {
	private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private String text = "";
	private int lineSpacing = 0;
	private Paint.Align alignment = Paint.Align.LEFT;
	private final List<List<String>> lines = new ArrayList<List<String>>();
	private final List<Boolean> lastLines = new ArrayList<Boolean>();

	public JustifiedTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
	}

	public void setText(String text) {
		this.text = text;
		requestLayout();
		invalidate();
	}

	public void setTextSize(int unit, float size) {
		paint.setTextSize(TypedValue.applyDimension(unit, size, getResources().getDisplayMetrics()));
		requestLayout();
		invalidate();
	}

	public void setLineSpacing(int spacing) {
		lineSpacing = spacing;
		requestLayout();
		invalidate();
	}

	public void setAlignment(Paint.Align align) {
		alignment = align;
		invalidate();
	}

	public void setTextColor(int color) {
		paint.setColor(color);
		invalidate();
	}

	private int lineHeight() {
		return (int) Math.ceil(paint.getFontSpacing()) + lineSpacing;
	}

	// Fills the lines with as many words as fit the width, paragraph by paragraph
	private void breakLines(float width) {
		lines.clear();
		lastLines.clear();
		float space = paint.measureText(" ");
		for (String paragraph : text.split("\n")) {
			List<String> line = new ArrayList<String>();
			float used = 0;
			for (String word : paragraph.trim().split("\\s+")) {
				float w = paint.measureText(word);
				if (!line.isEmpty() && used + space + w > width) {
					lines.add(line);
					lastLines.add(false);
					line = new ArrayList<String>();
				}
				used = line.isEmpty() ? w : used + space + w;
				line.add(word);
			}
			lines.add(line);
			lastLines.add(true);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		breakLines(width - getPaddingLeft() - getPaddingRight());
		int height = getPaddingTop() + getPaddingBottom() + lines.size() * lineHeight();
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		boolean rtl = !new Bidi(text, Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT).baseIsLeftToRight();
		float width = getWidth() - getPaddingLeft() - getPaddingRight();
		float y = getPaddingTop() - paint.ascent();
		for (int i = 0; i < lines.size(); i++) {
			List<String> line = lines.get(i);
			float words = 0;
			for (String word : line)
				words += paint.measureText(word);
			float gap = paint.measureText(" ");
			if (!lastLines.get(i) && line.size() > 1)
				gap = (width - words) / (line.size() - 1);
			float used = words + gap * (line.size() - 1);
			float left = alignment == Paint.Align.RIGHT ? width - used
					: alignment == Paint.Align.CENTER ? (width - used) / 2 : 0;
			// words in reading order: from the left, or from the right for right-to-left text
			float x = 0;
			for (String word : line) {
				float w = paint.measureText(word);
				canvas.drawText(word, getPaddingLeft() + left + (rtl ? used - x - w : x), y, paint);
				x += w + gap;
			}
			y += lineHeight();
		}
	}
}
