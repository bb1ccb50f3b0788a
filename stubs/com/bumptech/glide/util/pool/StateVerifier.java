// Small replacement for Glide's StateVerifier, as the tree's FactoryPools copy calls it: it records
// whether a pooled object is currently released to its pool.
package com.bumptech.glide.util.pool;

public abstract class StateVerifier {

    public static StateVerifier newInstance() {
        return new DefaultStateVerifier();
    }

    StateVerifier() { }

    abstract void setRecycled(boolean isRecycled);

    private static class DefaultStateVerifier extends StateVerifier {
        private volatile boolean isReleased;

        @Override
        void setRecycled(boolean isRecycled) {
            this.isReleased = isRecycled;
        }
    }
}
