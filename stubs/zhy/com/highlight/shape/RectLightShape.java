// Small replacement for the HighLight overlay's rectangular hole: the hole is the highlighted
// view's own bounds.
package zhy.com.highlight.shape;

import android.graphics.Path;
import android.graphics.RectF;

import zhy.com.highlight.HighLight;

public class RectLightShape implements HighLight.LightShape {

    @Override
    public void addHole(Path path, RectF viewRect) {
        path.addRect(viewRect, Path.Direction.CW);
    }
}
