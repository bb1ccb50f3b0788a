package com.bumptech.glide.transition;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

/**
 * An implementation of a {@link com.bumptech.glide.transition.Transition} that can cross
 * fade between an existing {@link android.graphics.drawable.Drawable} that is already showing and a
 * new {@link android.graphics.drawable.Drawable} that has just loaded, falling back to the wrapped
 * transition if there is no existing drawable.
 */
public class DrawableCrossFadeTransition implements Transition<Drawable> {
    private final Transition<Drawable> transition;
    private final int duration;
    private final boolean crossFadeEnabled;

    public DrawableCrossFadeTransition(Transition<Drawable> transition, int duration,
            boolean crossFadeEnabled) {
        this.transition = transition;
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(Drawable current, ViewAdapter adapter) {
        // Whatever shows now, such as a placeholder or an earlier image, becomes the bottom layer
        // that current fades in over.
        Drawable previous = adapter.getDrawable();

        final boolean animated;
        if (previous != null) {
            TransitionDrawable result = new TransitionDrawable(new Drawable[] {previous, current});
            // When false, the old layer stays drawn under the new one instead of fading out.
            result.setCrossFadeEnabled(this.crossFadeEnabled);
            result.startTransition(duration);
            adapter.setDrawable(result);
            animated = true;
        } else {
            // With nothing showing, the wrapped transition does the work. This path still reports
            // false, whatever the wrapped one returns.
            transition.transition(current, adapter);
            animated = false;
        }
        return animated;
    }
}
