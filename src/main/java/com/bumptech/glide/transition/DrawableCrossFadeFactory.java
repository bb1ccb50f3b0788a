/*
 * Chooses the transition for each loaded drawable: loads from the memory cache get NoTransition,
 * and all others get a DrawableCrossFadeTransition wrapping a transition from the inner factory.
 * Two such wrappers are built lazily, one for first resources and one for later ones, and are then
 * reused. The Builder supplies a duration, 300 ms unless one is given, and a
 * CachingTransitionFactory whose AlphaAnimationFactory fades in over that same duration.
 */
package com.bumptech.glide.transition;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.bumptech.glide.load.DataSource;

/**
 * A factory class that produces transitions that can cross fade between an existing
 * {@link android.graphics.drawable.Drawable} that is already showing and a new
 * {@link android.graphics.drawable.Drawable} that has just loaded. If there is no existing
 * drawable, falls back to an alpha animation in.
 */
public class DrawableCrossFadeFactory implements TransitionFactory<Drawable> {
    private final TransitionFactory<Drawable> transitionFactory;
    private final int duration;
    private final boolean crossFadeEnabled;
    /**
     * Each cached wrapper is built from the data source of the first call that needs it, and is
     * returned for later calls whatever their source.
     */
    private Transition<Drawable> crossFadeTransition;
    private Transition<Drawable> noCrossFadeTransition;

    /** A builder class for {@link com.bumptech.glide.transition.DrawableCrossFadeFactory}. */
    public static class Builder {
        private final int duration;
        private TransitionFactory<Drawable> transitionFactory;
        private boolean crossFadeEnabled;

        public Builder() {
            this(300);
        }

        public Builder(int duration) {
            this.duration = duration;
            transitionFactory = new CachingTransitionFactory<>(new AlphaAnimationFactory(duration));
        }

        /**
         * Build a {@link com.bumptech.glide.transition.DrawableCrossFadeFactory} with the current
         * settings.
         */
        public DrawableCrossFadeFactory build() {
            return new DrawableCrossFadeFactory(transitionFactory, duration, crossFadeEnabled);
        }
    }

    protected DrawableCrossFadeFactory(TransitionFactory<Drawable> transitionFactory, int duration,
            boolean crossFadeEnabled) {
        this.transitionFactory = transitionFactory;
        this.duration = duration;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public Transition<Drawable> build(DataSource dataSource, boolean isFirstResource) {
        // For example, a load not from the memory cache with isFirstResource true gets the
        // cross-fade wrapper, and the same load with false gets the other wrapper; a memory-cache
        // load gets NoTransition either way.
        return dataSource == DataSource.MEMORY_CACHE
                ? NoTransition.<Drawable>getNoTransition()
                : isFirstResource
                        ? getCrossFadeTransition(dataSource)
                        : getNoCrossFadeTransition(dataSource);
    }

    private Transition<Drawable> getCrossFadeTransition(DataSource dataSource) {
        if (crossFadeTransition == null) {
            crossFadeTransition = createTransition(dataSource, true /*isFirstResource*/);
        }
        return crossFadeTransition;
    }

    private Transition<Drawable> getNoCrossFadeTransition(DataSource dataSource) {
        if (noCrossFadeTransition == null) {
            noCrossFadeTransition = createTransition(dataSource, false /*isFirstResource*/);
        }
        return noCrossFadeTransition;
    }

    private Transition<Drawable> createTransition(DataSource dataSource, boolean isFirstResource) {
        // With the default inner factory, a false isFirstResource yields NoTransition here, so the
        // second wrapper shows nothing animated when there is no previous drawable.
        Transition<Drawable> transition = transitionFactory.build(dataSource, isFirstResource);
        return new DrawableCrossFadeTransition(transition, duration, crossFadeEnabled);
    }

    private static final class AlphaAnimationFactory implements AnimationTransition.AnimationFactory {
        private final int duration;

        AlphaAnimationFactory(int duration) {
            this.duration = duration;
        }

        @Override
        public Animation createAnimation(Context context) {
            // Fades alpha from 0 to 1, over 300 ms with the no-argument Builder.
            AlphaAnimation result = new AlphaAnimation(0, 1);
            result.setDuration(duration);
            return result;
        }
    }
}
