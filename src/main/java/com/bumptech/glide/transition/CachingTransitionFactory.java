package com.bumptech.glide.transition;

import com.bumptech.glide.load.DataSource;

/**
 * A {@link TransitionFactory} that wraps an {@link AnimationTransition.AnimationFactory} and caches
 * the {@link Transition} produced by running the {@link AnimationTransition.AnimationFactory}.
 *
 * @param <R> The type of resource that will be decoded.
 */
public class CachingTransitionFactory<R> implements TransitionFactory<R> {
    private final AnimationTransition.AnimationFactory animationFactory;
    private Transition<R> transitionCache;

    CachingTransitionFactory(AnimationTransition.AnimationFactory animationFactory) {
        this.animationFactory = animationFactory;
    }

    @Override
    public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
        // Memory-cache hits and non-first resources get no animation.
        // DrawableCrossFadeFactory.build makes the same check before reaching here.
        if (dataSource != DataSource.MEMORY_CACHE && isFirstResource) {
            // One AnimationTransition is created on first need and shared. It keeps only the
            // factory, so reuse carries no per-request state.
            if (transitionCache == null) {
                transitionCache = new AnimationTransition<>(animationFactory);
            }
            return transitionCache;
        } else {
            return NoTransition.getNoTransition();
        }
    }
}
