// Small working replacement for Easemob's EMPushConfigs: the logged-in user's nickname.
package com.hyphenate.chat;

public class EMPushConfigs {
    private final String displayNickname;

    EMPushConfigs(String displayNickname) {
        this.displayNickname = displayNickname;
    }

    public String getDisplayNickname() {
        return displayNickname;
    }
}
