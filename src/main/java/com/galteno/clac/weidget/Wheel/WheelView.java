package com.galteno.clac.weidget.Wheel;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel picker. It shows the current item in the middle, highlighted, with two
 * neighbours above and below. A vertical drag turns it; on release it snaps to the nearest item.
 * When cyclic, the items wrap around past either end.
 */
public class WheelView extends View {

    /** Items shown at once: the current one and two on each side. */
    private static final int VISIBLE_ITEMS = 5;
    private static final int SNAP_DURATION = 150;

    private WheelAdapter adapter;
    private int currentItem;
    private boolean cyclic;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final float itemHeight;
    private final int touchSlop;

    /** How far the items are drawn from their resting place, in pixels; down is positive. */
    private float scrollOffset;
    private float downY;
    private float lastY;
    private boolean isScrolling;
    private ValueAnimator snapAnimator;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                getResources().getDisplayMetrics());
        itemPaint.setTextSize(textSize);
        itemPaint.setColor(0xFF999999);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        currentPaint.setTextSize(textSize * 1.1f);
        currentPaint.setColor(0xFF333333);
        currentPaint.setTypeface(Typeface.DEFAULT_BOLD);
        currentPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(0xFFDDDDDD);
        linePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
        itemHeight = textSize * 2.2f;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * Replaces the items. The current index is kept when it is still in range, else it is moved
     * to the nearest end (a day wheel on 31 becomes 30 for a 30-day month).
     */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = clampOrWrap(currentItem, false);
        requestLayout();
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Selects index. Out of range it wraps when the wheel is cyclic, else it is clamped to the
     * first or the last item.
     */
    public void setCurrentItem(int index) {
        currentItem = clampOrWrap(index, cyclic);
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clampOrWrap(int index, boolean wrap) {
        int count = itemsCount();
        if (count == 0) {
            return 0;
        }
        if (wrap) {
            return ((index % count) + count) % count;
        }
        return Math.max(0, Math.min(index, count - 1));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxLength = adapter == null ? 0 : adapter.getMaximumLength();
        int width = (int) (currentPaint.measureText("0") * Math.max(maxLength, 2)) * 2
                + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = clampOrWrap(index, true);
            } else if (index < 0 || index >= count) {
                continue;
            }
            String label = adapter.getItem(index);
            if (label == null) {
                continue;
            }
            float y = centerY + i * itemHeight + scrollOffset;
            Paint paint = i == 0 ? currentPaint : itemPaint;
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(label, centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during the snap stops it; the drag then goes on from where it stopped.
                if (snapAnimator != null) {
                    snapAnimator.removeAllListeners();
                    snapAnimator.cancel();
                    snapAnimator = null;
                }
                downY = event.getY();
                lastY = downY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!isScrolling && Math.abs(event.getY() - downY) > touchSlop) {
                    isScrolling = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (isScrolling) {
                    scrollBy(event.getY() - lastY);
                }
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (isScrolling) {
                    snap();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the items by dy pixels, changing the current item each time a whole item has passed
     * the middle. A wheel that is not cyclic stops at its first and last item.
     */
    private void scrollBy(float dy) {
        int count = itemsCount();
        scrollOffset += dy;
        int steps = (int) (scrollOffset / itemHeight);
        int target = currentItem - steps;
        if (cyclic) {
            target = clampOrWrap(target, true);
        } else {
            target = clampOrWrap(target, false);
            steps = currentItem - target;
        }
        scrollOffset -= steps * itemHeight;
        currentItem = target;
        if (!cyclic && ((currentItem == 0 && scrollOffset > 0)
                || (currentItem == count - 1 && scrollOffset < 0))) {
            scrollOffset = 0;
        }
        invalidate();
    }

    /**
     * Settles on the item nearest the middle, then tells the listeners that scrolling finished.
     */
    private void snap() {
        if (Math.abs(scrollOffset) > itemHeight / 2) {
            int step = scrollOffset > 0 ? 1 : -1;
            currentItem = clampOrWrap(currentItem - step, cyclic);
            scrollOffset -= step * itemHeight;
        }
        if (scrollOffset == 0) {
            finishScrolling();
            return;
        }
        snapAnimator = ValueAnimator.ofFloat(scrollOffset, 0);
        snapAnimator.setDuration(SNAP_DURATION);
        snapAnimator.addUpdateListener(animation -> {
            scrollOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        snapAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                snapAnimator = null;
                finishScrolling();
            }
        });
        snapAnimator.start();
    }

    private void finishScrolling() {
        scrollOffset = 0;
        isScrolling = false;
        invalidate();
        for (OnWheelScrollListener listener : new ArrayList<>(scrollingListeners)) {
            listener.onScrollingFinished(this);
        }
    }
}
