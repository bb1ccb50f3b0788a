// Small working replacement for danikula VideoCache's CacheListener: told on the main thread how much of a
// URL is in the cache (percentsAvailable 100 = the whole file, cacheFile = the cached file).
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
