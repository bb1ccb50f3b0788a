// Small replacement for jfeinstein's SlidingMenu: a left menu behind the activity's window
// content. attachToActivity puts the window content above the menu; toggle slides the content
// aside to show the menu and back; the user can also drag it, except on the views set aside
// with addIgnoredView.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class SlidingMenu extends FrameLayout {

    /** attachToActivity: the whole window content (action bar included) slides. */
    public static final int SLIDING_WINDOW = 0;
    /** setTouchModeAbove: the content can be dragged from anywhere on it. */
    public static final int TOUCHMODE_FULLSCREEN = 1;

    private static final int ANIMATION_MS = 250;

    /** Holds the menu; stays under the content. */
    private final FrameLayout behind;
    /** Holds the window content; slides right to show the menu. */
    private final FrameLayout above;
    private final List<View> ignoredViews = new ArrayList<>();
    private final int touchSlop;

    private int mode;
    private int touchModeAbove = TOUCHMODE_FULLSCREEN;
    private int behindOffset;
    private float fadeDegree;
    private boolean menuShowing;

    private float downX;
    private float downY;
    private float downTranslation;
    private boolean dragging;

    public SlidingMenu(Context context) {
        super(context);
        behind = new FrameLayout(context);
        above = new FrameLayout(context);
        addView(behind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(above, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setOpenFraction(0f);
    }

    /** 0 is the left menu, the only side this replacement draws. */
    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setTouchModeAbove(int touchModeAbove) {
        this.touchModeAbove = touchModeAbove;
    }

    /** How much of the content stays in sight while the menu shows. */
    public void setBehindOffsetRes(int resId) {
        behindOffset = getResources().getDimensionPixelSize(resId);
        requestLayout();
    }

    /** How far the menu fades while it is covered: 0 none, 1 fully. */
    public void setFadeDegree(float fadeDegree) {
        this.fadeDegree = fadeDegree;
        setOpenFraction(openFraction());
    }

    /** Moves the activity's window content into this menu's content layer and puts this in its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        if (getParent() != null) {
            throw new IllegalStateException("This SlidingMenu appears to already be attached");
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        View content = decor.getChildAt(0);
        decor.removeView(content);
        above.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        decor.addView(this, 0, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Inflates the menu layout behind the content. */
    public void setMenu(int layoutResId) {
        behind.removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutResId, behind, true);
    }

    /** Drags that start on this view are left to it. */
    public void addIgnoredView(View view) {
        ignoredViews.add(view);
    }

    public boolean isMenuShowing() {
        return menuShowing;
    }

    /** Shows the menu when the content shows, and the content when the menu shows. */
    public void toggle(boolean animate) {
        slideTo(!menuShowing, animate);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        LayoutParams lp = (LayoutParams) behind.getLayoutParams();
        int menuWidth = Math.max(0, width - behindOffset);
        if (lp.width != menuWidth) {
            lp.width = menuWidth;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!dragging) {
            setOpenFraction(menuShowing ? 1f : 0f);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                downTranslation = above.getTranslationX();
                dragging = false;
                // a tap on the content beside the open menu closes it
                return menuShowing && downX > menuWidth();
            case MotionEvent.ACTION_MOVE:
                if (touchModeAbove != TOUCHMODE_FULLSCREEN || isOnIgnoredView(downX, downY)) {
                    return false;
                }
                float dx = ev.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)
                        && (menuShowing ? dx < 0 : dx > 0)) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                return menuShowing;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(ev.getX() - downX) <= touchSlop) {
                    return true;
                }
                dragging = true;
                float x = Math.max(0, Math.min(menuWidth(), downTranslation + ev.getX() - downX));
                setOpenFraction(menuWidth() == 0 ? 0f : x / menuWidth());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    slideTo(openFraction() > 0.5f, true);
                } else if (menuShowing) {
                    slideTo(false, true);
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }

    private boolean isOnIgnoredView(float x, float y) {
        int[] here = new int[2];
        getLocationOnScreen(here);
        Rect rect = new Rect();
        for (View view : ignoredViews) {
            if (view.isShown() && view.getGlobalVisibleRect(rect)) {
                int[] there = new int[2];
                view.getLocationOnScreen(there);
                rect.set(there[0], there[1], there[0] + view.getWidth(), there[1] + view.getHeight());
                if (rect.contains((int) x + here[0], (int) y + here[1])) {
                    return true;
                }
            }
        }
        return false;
    }

    private int menuWidth() {
        return behind.getLayoutParams().width > 0 ? behind.getLayoutParams().width : Math.max(0, getWidth() - behindOffset);
    }

    private float openFraction() {
        int width = menuWidth();
        return width == 0 ? (menuShowing ? 1f : 0f) : above.getTranslationX() / width;
    }

    private void slideTo(boolean showMenu, boolean animate) {
        menuShowing = showMenu;
        above.animate().cancel();
        behind.animate().cancel();
        if (animate && getWidth() > 0) {
            behind.setVisibility(VISIBLE);
            above.animate().translationX(showMenu ? menuWidth() : 0f).setDuration(ANIMATION_MS)
                    .withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            setOpenFraction(menuShowing ? 1f : 0f);
                        }
                    });
            behind.animate().alpha(showMenu ? 1f : 1f - fadeDegree).setDuration(ANIMATION_MS);
        } else {
            setOpenFraction(showMenu ? 1f : 0f);
        }
    }

    private void setOpenFraction(float fraction) {
        above.setTranslationX(fraction * menuWidth());
        fadeBehind(fraction);
    }

    private void fadeBehind(float fraction) {
        behind.setAlpha(1f - fadeDegree * (1f - fraction));
        // the menu takes no touches while the content covers it
        behind.setVisibility(fraction > 0f ? VISIBLE : INVISIBLE);
    }
}
