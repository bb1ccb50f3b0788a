// Small replacement for the HighLight guide overlay: show() lays a dimmed layer over the anchor
// view with a clear hole at each highlighted view and that view's tip layout beside it; a tap on
// the layer removes it.
package zhy.com.highlight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class HighLight {

    /** Places a tip beside its highlighted view. */
    public interface OnPosCallback {
        /**
         * @param anchorRect the highlighted view, in the overlay's coordinates
         * @param tip the measured tip view
         * @param parentWidth the overlay's width
         * @param parentHeight the overlay's height
         * @param outLeftTop receives the tip's left and top
         */
        void getPos(RectF anchorRect, View tip, int parentWidth, int parentHeight, float[] outLeftTop);
    }

    /** The outline of the hole cut at a highlighted view. */
    public interface LightShape {
        void addHole(Path path, RectF viewRect);
    }

    private static final int DIM_COLOR = 0xCC000000;

    private final Context context;
    private final List<Light> lights = new ArrayList<>();
    private View anchor;
    private Overlay overlay;

    public HighLight(Context context) {
        this.context = context;
    }

    /** The view the overlay covers, usually the screen's root layout. */
    public HighLight anchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public HighLight addHighLight(View view, int tipLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        lights.add(new Light(view, tipLayoutId, onPosCallback, lightShape));
        return this;
    }

    public HighLight show() {
        if (overlay != null || anchor == null) {
            return this;
        }
        overlay = new Overlay(context);
        for (Light light : lights) {
            light.tip = LayoutInflater.from(context).inflate(light.tipLayoutId, overlay, false);
            overlay.addView(light.tip);
        }
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove();
            }
        });
        parentFor(anchor).addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    private void remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
    }

    /** A frame that the overlay can cover: the anchor itself, or a frame put in its place. */
    private static FrameLayout parentFor(View anchor) {
        if (anchor instanceof FrameLayout) {
            return (FrameLayout) anchor;
        }
        ViewGroup parent = (ViewGroup) anchor.getParent();
        int index = parent.indexOfChild(anchor);
        FrameLayout frame = new FrameLayout(anchor.getContext());
        ViewGroup.LayoutParams lp = anchor.getLayoutParams();
        parent.removeViewAt(index);
        frame.addView(anchor, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, lp);
        return frame;
    }

    private static class Light {
        final View view;
        final int tipLayoutId;
        final OnPosCallback onPosCallback;
        final LightShape lightShape;
        View tip;

        Light(View view, int tipLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
            this.view = view;
            this.tipLayoutId = tipLayoutId;
            this.onPosCallback = onPosCallback;
            this.lightShape = lightShape;
        }
    }

    private class Overlay extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(DIM_COLOR);
        }

        /** Where the view lies in this overlay. */
        private RectF rectOf(View view) {
            int[] mine = new int[2];
            int[] its = new int[2];
            getLocationInWindow(mine);
            view.getLocationInWindow(its);
            float left = its[0] - mine[0];
            float top = its[1] - mine[1];
            return new RectF(left, top, left + view.getWidth(), top + view.getHeight());
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            float[] leftTop = new float[2];
            for (Light light : lights) {
                View tip = light.tip;
                leftTop[0] = tip.getLeft();
                leftTop[1] = tip.getTop();
                light.onPosCallback.getPos(rectOf(light.view), tip, getWidth(), getHeight(), leftTop);
                int l = Math.round(leftTop[0]);
                int t = Math.round(leftTop[1]);
                tip.layout(l, t, l + tip.getMeasuredWidth(), t + tip.getMeasuredHeight());
            }
        }

        @Override
        protected void onDraw(Canvas canvas) {
            path.reset();
            path.setFillType(Path.FillType.EVEN_ODD);
            path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
            for (Light light : lights) {
                light.lightShape.addHole(path, rectOf(light.view));
            }
            canvas.drawPath(path, paint);
        }
    }
}
