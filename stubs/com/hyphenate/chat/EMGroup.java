// Small working replacement for Easemob's EMGroup: a group of the in-process chat service (owner, admins,
// members, announcement).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMGroup {
    private final String groupId;
    private final String groupName;
    private final String owner;
    final List<String> admins = new ArrayList<>();
    final List<String> members = new ArrayList<>();
    String announcement = "";

    EMGroup(String groupId, String groupName, String owner) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.owner = owner;
        members.add(owner);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getAdminList() {
        synchronized (ChatCloud.class) {
            return new ArrayList<>(admins);
        }
    }

    /** Everyone in the group, the owner first. */
    public List<String> getMembers() {
        synchronized (ChatCloud.class) {
            return new ArrayList<>(members);
        }
    }

    public String getAnnouncement() {
        synchronized (ChatCloud.class) {
            return announcement;
        }
    }
}
