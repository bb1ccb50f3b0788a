// Small replacement for Glide's DataSource enum (where loaded data came from), as the tree's
// Glide transition copies use it.
package com.bumptech.glide.load;

public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
