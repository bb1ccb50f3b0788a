// Small replacement for the HighLight overlay's left placement: the tip stands to the left of the
// highlighted view, its right edge offset px from the view's left edge, its top at the view's top.
package zhy.com.highlight.position;

import android.graphics.RectF;
import android.view.View;

import zhy.com.highlight.HighLight;

public class OnLeftPosCallback implements HighLight.OnPosCallback {
    private final float offset;

    public OnLeftPosCallback(float offset) {
        this.offset = offset;
    }

    @Override
    public void getPos(RectF anchorRect, View tip, int parentWidth, int parentHeight, float[] outLeftTop) {
        outLeftTop[0] = Math.max(0, anchorRect.left - offset - tip.getMeasuredWidth());
        outLeftTop[1] = Math.max(0, Math.min(anchorRect.top, parentHeight - tip.getMeasuredHeight()));
    }
}
