package com.bumptech.glide.transition;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * An interface for setting a new image resource for an image View.
 *
 * @param <R> The type of resource that will be transitioned to.
 */
public interface Transition<R> {
    /**
     * A generic interface that wrappers can implement to implement the
     * transition API.
     */
    interface ViewAdapter {
        /**
         * AnimationTransition treats a null view as nothing to animate. Cross fades read
         * getDrawable before calling setDrawable, so the old drawable must still be current then.
         */
        View getView();

        /**
         * Sets the drawable supplied by the image Transition.
         */
        void setDrawable(Drawable drawable);

        /**
         * Returns the current drawable that is showing.
         */
        @Nullable
        Drawable getDrawable();
    }

    /**
     * Sets an image onto the animatable View.
     *
     * @param current The resource to display in the View.
     * @param adapter wrapper around the View that can be animated.
     * @return True if we successfully animated the transformation of the drawable.
     */
    boolean transition(R current, ViewAdapter adapter);
}
