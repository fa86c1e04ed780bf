package com.galteno.clac.weidget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.galteno.clac.adapter.CurrencyListAdapter;
import com.galteno.clac.model.CurrencyGroup;

/**
 * Index bar beside the currency list. It shows the first character of each group's name from
 * top to bottom (历 for 历史记录, then the letters and #); touching one jumps the list to that group.
 */
public class ExpandableSideBar extends View {

    private ExpandableListView listView;
    private CurrencyListAdapter adapter;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint touchedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The group under the finger, or -1 when the bar is not touched. */
    private int touchedIndex = -1;

    public ExpandableSideBar(Context context) {
        this(context, null);
    }

    public ExpandableSideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandableSideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics());
        paint.setTextSize(textSize);
        paint.setColor(0xFF666666);
        paint.setTextAlign(Paint.Align.CENTER);
        touchedPaint.setTextSize(textSize);
        touchedPaint.setColor(0xFF3F8EF7);
        touchedPaint.setTypeface(Typeface.DEFAULT_BOLD);
        touchedPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Points the bar at the list and the adapter it shows. The labels follow the adapter's
     * groups, so this is called again whenever the list gets a new adapter.
     */
    public void setListView(ExpandableListView listView, CurrencyListAdapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
        touchedIndex = -1;
        requestLayout();
        invalidate();
    }

    private int groupCount() {
        return adapter == null || adapter.list == null ? 0 : adapter.list.size();
    }

    private String label(int index) {
        CurrencyGroup group = adapter.list.get(index);
        String name = group == null ? null : group.getName();
        return name == null || name.isEmpty() ? "" : name.substring(0, 1);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (paint.getTextSize() * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) (paint.getTextSize() * 1.6f * groupCount()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = groupCount();
        if (count == 0) {
            return;
        }
        float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / count;
        float x = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < count; i++) {
            Paint p = i == touchedIndex ? touchedPaint : paint;
            float centerY = getPaddingTop() + cell * i + cell / 2;
            canvas.drawText(label(i), x, centerY - (p.descent() + p.ascent()) / 2, p);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = groupCount();
        if (count == 0 || listView == null) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float cell = (float) (getHeight() - getPaddingTop() - getPaddingBottom()) / count;
                int index = cell <= 0 ? 0 : (int) ((event.getY() - getPaddingTop()) / cell);
                index = Math.max(0, Math.min(index, count - 1));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    // Counts the list's header view in, so the group's own row comes to the top.
                    listView.setSelectedGroup(index);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
