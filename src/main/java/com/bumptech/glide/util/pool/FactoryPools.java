package com.bumptech.glide.util.pool;

import android.support.v4.util.Pools;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Provides a simple default way to create and reset instances with
 * {@link android.support.v4.util.Pools.Pool}.
 */
public final class FactoryPools {
    /**
     * Shared by every pool that needs no reset. It keeps no state, so getNoOpResetter's unchecked
     * cast serves any type.
     */
    private static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(Object object) {
            // Do nothing.
        }
    };

    /**
     * An interface that can be used to create objects to populate a pool.
     */
    public interface Factory<T> {
        T create();
    }

    /**
     * An interface that can be used to reset objects before they are returned to a pool.
     */
    public interface Resetter<T> {
        void reset(T object);
    }

    /**
     * An interface that can be implemented by objects in a pool to verify that their pooling status
     * is the true status of the object.
     */
    public interface Poolable {
        /**
         * Returns a {@link StateVerifier} that the pool uses to record whether the object is recycled.
         */
        StateVerifier getStateVerifier();
    }

    /**
     * Returns a new {@link android.support.v4.util.Pools.SynchronizedPool} of lists with a maximum
     * size of 20. Lists are cleared when they are released.
     *
     * @param <T> The type of the list elements.
     */
    public static <T> Pools.Pool<List<T>> createListPool() {
        // At most 20 released lists are kept. Further releases are not stored.
        final int defaultCount = 20;
        return createListPool(defaultCount);
    }

    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        return createPool(
                new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(List<T> object) {
                        // Cleared on release, so a later acquire never sees earlier elements and
                        // the pool keeps no elements alive.
                        object.clear();
                    }
                });
    }

    /**
     * Returns a new fixed size {@link android.support.v4.util.Pools.SimplePool} with the given
     * maximum size that uses the given factory to create new items.
     *
     * @param <T> The type of the objects being stored.
     */
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, Factory<T> factory) {
        // SimplePool is not synchronized, so these pools must stay on one thread. createSimplePool
        // returns a synchronized pool instead.
        return createPool(new Pools.SimplePool<T>(size), factory);
    }

    private static <T extends Poolable> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory) {
        return createPool(pool, factory, FactoryPools.<T>getNoOpResetter());
    }

    private static <T> Pools.Pool<T> createPool(Pools.Pool<T> pool, Factory<T> factory,
            Resetter<T> resetter) {
        return new PoolImpl<>(pool, factory, resetter);
    }

    /**
     * Returns a new fixed size {@link android.support.v4.util.Pools.SynchronizedPool} with the given
     * maximum size that uses the given factory to create new items.
     *
     * <p>The returned pool marks each {@link Poolable} as not recycled when it is acquired and as
     * recycled when it is released.
     *
     * @param <T> The type of the objects being stored.
     */
    public static <T extends Poolable> Pools.Pool<T> createSimplePool(int size, Factory<T> factory) {
        return createPool(new Pools.SynchronizedPool<T>(size), factory);
    }

    @SuppressWarnings("unchecked")
    private static <T> Resetter<T> getNoOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    private static final class PoolImpl<T> implements Pools.Pool<T> {

        private final Resetter<T> resetter;
        private final Pools.Pool<T> pool;
        private final Factory<T> factory;

        PoolImpl(Pools.Pool<T> pool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = pool;
            this.factory =  factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // An empty pool returns null. A new instance is then made, so a null result comes only
            // from the factory.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }
            // Every acquired Poolable is marked not recycled, whether it came from the pool or is
            // new.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false /*isRecycled*/);
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // Marked recycled and reset before being offered to the pool. Both happen even when
            // the pool does not keep the instance.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true /*isRecycled*/);
            }
            resetter.reset(instance);
            // Returns the pool's answer, which is false when the instance was not kept.
            return pool.release(instance);
        }
    }
}
