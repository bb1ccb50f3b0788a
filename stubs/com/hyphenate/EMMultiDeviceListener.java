// Small working replacement for Easemob's EMMultiDeviceListener (events from the user's other devices;
// the in-process service has one device per user, so it never fires).
package com.hyphenate;

import java.util.List;

public interface EMMultiDeviceListener {
    void onContactEvent(int event, String target, String ext);

    void onGroupEvent(int event, String target, List<String> usernames);
}
