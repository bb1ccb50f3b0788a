// Small working replacement for Easemob's EMGroupChangeListener: changes to the logged-in user's groups in the
// in-process chat service, delivered on the main looper.
package com.hyphenate;

public interface EMGroupChangeListener {
    void onMemberJoined(String groupId, String member);

    void onMemberExited(String groupId, String member);

    void onGroupDestroyed(String groupId, String groupName);
}
