// Small working replacement for Easemob's EMClientListener (client events; the in-process service has no
// 2.x data to migrate, so it never fires).
package com.hyphenate;

public interface EMClientListener {
    void onMigrate2x(boolean success);
}
