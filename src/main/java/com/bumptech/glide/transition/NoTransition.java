package com.bumptech.glide.transition;

import com.bumptech.glide.load.DataSource;

/**
 * A no-animation transition that immediately puts the new result on the view.
 */
public class NoTransition<R> implements Transition<R> {
    /**
     * One shared raw instance serves every resource type. It holds no state and ignores its
     * arguments, so the unchecked casts hold.
     */
    @SuppressWarnings("rawtypes")
    static final NoTransition<?> NO_TRANSITION = new NoTransition();
    private static final TransitionFactory<?> NO_ANIMATION_FACTORY =
            new NoAnimationFactory();

    /**
     * Returns a factory that always produces {@link NoTransition}s.
     */
    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getNoAnimationFactory() {
        return (TransitionFactory<R>) NO_ANIMATION_FACTORY;
    }

    /**
     * Returns a transition that does nothing.
     */
    @SuppressWarnings("unchecked")
    public static <R> Transition<R> getNoTransition() {
        return (Transition<R>) NO_TRANSITION;
    }

    @Override
    public boolean transition(Object result, ViewAdapter adapter) {
        // False means the resource was not put on the view, so the caller sets it itself.
        return false;
    }

    /***
     * A transition factory that generates no-animation transitions.
     */
    public static class NoAnimationFactory<R> implements TransitionFactory<R> {
        @SuppressWarnings("unchecked")
        @Override
        public Transition<R> build(DataSource dataSource, boolean isFirstResource) {
            // Every factory instance returns the same shared NO_TRANSITION.
            return (Transition<R>) NO_TRANSITION;
        }
    }
}
