/*
 * LitePal-persisted member of a public group, storing the account, group number and name,
 * nickname, avatar URL, a position as latitude and longitude, and a text flag marking the current
 * user. It holds no reference to ChatGroup, so it links to a group only through equal groupId
 * values.
 */
package com.ralritor.model.db;

import org.litepal.crud.DataSupport;

/**
 * 公群的用户
 */
public class ChatGroupUser extends DataSupport {

    // 用户账户
    private String account;

    // 公群编号
    private String groupId;

    // 群名
    private String groupName;

    // 昵称
    private String nickName;

    // 头像
    private String headUrl;

    // 纬度
    private double lat;

    // 经度
    private double lng;

    // 是否是自己
    private String isOwner;

    public String getAccount() {
        return account;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * The self flag is a string, so callers compare text values rather than a boolean. It is null
     * until set.
     */
    public String getIsOwner() {
        return isOwner;
    }

    /**
     * Latitude and longitude read as 0.0 when never set.
     */
    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getNickName() {
        return nickName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public void setIsOwner(String isOwner) {
        this.isOwner = isOwner;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order, for logging.
        return "ChatGroupUser{" +
                "account='" + account + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", nickName='" + nickName + '\'' +
                ", headUrl='" + headUrl + '\'' +
                ", lat=" + lat +
                ", lng=" + lng +
                ", isOwner='" + isOwner + '\'' +
                '}';
    }
}
