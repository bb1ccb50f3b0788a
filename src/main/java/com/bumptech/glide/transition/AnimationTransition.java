package com.bumptech.glide.transition;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;

/**
 * An implementation of a {@link com.bumptech.glide.transition.Transition} that
 * can handle running an {@link android.view.animation.Animation} on the view of the
 * target of a request.
 *
 * @param <R> The type of resource that will be animated.
 */
public class AnimationTransition<R> implements Transition<R> {
    private final AnimationFactory animationFactory;

    AnimationTransition(AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    /**
     * Runs the given {@link android.view.animation.Animation} on the
     * {@link android.view.View} of the adapter, if there is one.
     *
     * @param adapter wrapper around the View that can be animated
     * @return Always false, we don't change the resource set on the view.
     */
    @Override
    public boolean transition(R data, ViewAdapter adapter) {
        View view = adapter.getView();
        if (view == null) {
            // No view means nothing to animate. False is returned, as on the normal path, because
            // the resource is never set here.
            return false;
        }

        // Stops any animation still running on a reused view, so the new one starts from its
        // beginning.
        view.clearAnimation();
        // Each call gets a fresh Animation from the factory, because an Animation keeps its own
        // timing state.
        view.startAnimation(animationFactory.createAnimation(view.getContext()));
        return false;
    }

    /**
     * A class for generating {@link Animation}s.
     */
    interface AnimationFactory {
        Animation createAnimation(Context context);
    }
}
