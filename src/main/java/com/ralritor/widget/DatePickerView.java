package com.ralritor.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚动选择器: a wheel of texts. The selected text sits in the middle, largest; the texts above and
 * below it shrink and fade. Dragging turns the wheel, and on release it settles on the nearest
 * text and reports it.
 */

public class DatePickerView extends View {

    /**
     * Called with the text the wheel settled on after the user turned it.
     */
    public interface OnSelectListener {
        void onSelect(String text);
    }

    /**
     * Texts drawn on each side of the selected one.
     */
    private static final int VISIBLE_SIDE = 3;
    private static final int SELECTED_COLOR = Color.parseColor("#333333");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> data = new ArrayList<>();
    private int selected;
    /**
     * How far the wheel is turned from the selected text, in pixels; positive is downwards.
     */
    private float offset;
    private float lastY;
    /**
     * The selection the listener last heard of, or that the code set.
     */
    private int reported;
    private float maxTextSize = 40f;
    private float minTextSize = 20f;
    private boolean loop;
    private OnSelectListener listener;
    private ValueAnimator settleAnimator;

    public DatePickerView(Context context) {
        this(context, null);
    }

    public DatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(SELECTED_COLOR);
    }

    public void setData(ArrayList<String> data) {
        this.data = data == null ? new ArrayList<String>() : data;
        if (selected >= this.data.size()) {
            selected = 0;
        }
        reported = selected;
        offset = 0f;
        invalidate();
    }

    /**
     * Shows the text at index in the middle, without telling the listener. An index outside the
     * data is ignored.
     */
    public void setSelected(int index) {
        if (index >= 0 && index < data.size()) {
            selected = index;
            reported = index;
            offset = 0f;
            invalidate();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * With loop on, the first text follows the last one. A wheel with too few texts to fill its
     * height does not loop.
     */
    public void setLoop(boolean loop) {
        this.loop = loop;
        invalidate();
    }

    private boolean isLooping() {
        return loop && data.size() > VISIBLE_SIDE * 2;
    }

    private float itemHeight() {
        return minTextSize * 2.8f;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        maxTextSize = h / 7f;
        minTextSize = maxTextSize / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int size = data.size();
        if (size == 0) {
            return;
        }
        float centre = getHeight() / 2f;
        for (int i = -VISIBLE_SIDE; i <= VISIBLE_SIDE; i++) {
            int index = selected + i;
            if (isLooping()) {
                index = ((index % size) + size) % size;
            } else if (index < 0 || index >= size) {
                continue;
            }
            float y = centre + i * itemHeight() + offset;
            // 1 in the middle, falling to 0 a quarter of the height away.
            float scale = 1f - (float) Math.pow((y - centre) / (getHeight() / 4f), 2);
            if (scale < 0f) {
                scale = 0f;
            }
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * scale);
            paint.setAlpha((int) (90 + 165 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(data.get(index), getWidth() / 2f, y - (fm.bottom + fm.top) / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (settleAnimator != null) {
                    settleAnimator.cancel();
                }
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                turn();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * Moves the selection to the text nearest the middle. Without loop the wheel stops half a
     * row past its first and last texts.
     */
    private void turn() {
        float h = itemHeight();
        int size = data.size();
        while (offset > h / 2f) {
            if (selected == 0 && !isLooping()) {
                offset = h / 2f;
                break;
            }
            selected = (selected - 1 + size) % size;
            offset -= h;
        }
        while (offset < -h / 2f) {
            if (selected == size - 1 && !isLooping()) {
                offset = -h / 2f;
                break;
            }
            selected = (selected + 1) % size;
            offset += h;
        }
    }

    private void settle() {
        settleAnimator = ValueAnimator.ofFloat(offset, 0f);
        settleAnimator.setDuration(150);
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                offset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (cancelled) {
                    return;
                }
                offset = 0f;
                invalidate();
                if (selected != reported && selected < data.size()) {
                    reported = selected;
                    if (listener != null) {
                        listener.onSelect(data.get(selected));
                    }
                }
            }
        });
        settleAnimator.start();
    }
}
