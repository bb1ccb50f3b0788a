// Small replacement for Glide's TransitionFactory interface, as the tree's transition copies
// (CachingTransitionFactory, DrawableCrossFadeFactory, NoTransition) implement it.
package com.bumptech.glide.transition;

import com.bumptech.glide.load.DataSource;

/** Builds the transition to show for a resource, given where it came from. */
public interface TransitionFactory<R> {
    Transition<R> build(DataSource dataSource, boolean isFirstResource);
}
