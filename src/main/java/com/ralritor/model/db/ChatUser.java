/*
 * LitePal model for a group member's login account, with password, nickname, location text, group
 * id, icon and the username used for location login. Rows are saved through inherited DataSupport
 * methods, and deleteByAccount clears every row for one account across all groups.
 */
package com.ralritor.model.db;

import org.litepal.crud.DataSupport;

public class ChatUser extends DataSupport {

    // 群用户编号
    private String userName;

    // 群用户密码
    private String password;

    // 群用户昵称
    private String nickName;

    // 群用户地址
    private String location;

    // 用户组
    private String groupId;

    // 用户头像
    private String userIcon;

    // 用户定位中登录用的用户名
    private String loginUserName;



    public static void deleteByAccount(String account) {
        // a null account matches no row
        if (account == null) {
            return;
        }
        // SQLite column names are case-insensitive, so the lowercase username in the condition
        // matches the userName column. Every matching row is removed: two rows for account u1 in
        // two groups are both deleted. The count that deleteAll returns is discarded.
        DataSupport.deleteAll(ChatUser.class, "username = ?", account);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getLocation() {
        return location;
    }

    public String getLoginUserName() {
        return loginUserName;
    }

    public String getNickName() {
        return nickName;
    }

    public String getPassword() {
        return password;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLoginUserName(String loginUserName) {
        this.loginUserName = loginUserName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Called for each member when a ChatGroup prints its list.
     */
    @Override
    public String toString() {
        return "ChatUser{" +
                "userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", nickName='" + nickName + '\'' +
                ", location='" + location + '\'' +
                ", groupId='" + groupId + '\'' +
                ", userIcon='" + userIcon + '\'' +
                ", loginUserName='" + loginUserName + '\'' +
                '}';
    }
}
