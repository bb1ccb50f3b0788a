/*
 * Persists a chat group through LitePal: its session id, public number, internal number, owner
 * account, dates kept as strings, icon, member count, a destination point and the list of its
 * ChatUser members. The list's element type is also a LitePal model, so LitePal treats the list as
 * a one-to-many association when saving and querying. count is a separate stored field, and this
 * class does not keep it in step with the list.
 */
package com.ralritor.model.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class ChatGroup extends DataSupport implements Serializable {

    // 会话id
    private String session;

    // 公群编号
    private String groupId;

    // 群名
    private String groupName;

    // 群内部编号
    private long rid;

    // 群密码
    private String password;

    // 对应用户的账户
    private String owner;

    // 创建时间
    private String createDt;

    // 群到期日期
    private String expiredDt;

    // 群头像
    private String groupIconUrl;

    // 人数
    private int count;

    //群组下的用户
    private List<ChatUser> chatUsers = new ArrayList<>();

    // 终点纬度
    private double endLat;

    // 终点经度
    private double endLng;

    /**
     * Returns the live list, not a copy, so callers that add members change this group's list. It
     * starts empty and is non-null unless setChatUsers(null) was called.
     */
    public List<ChatUser> getChatUsers() {
        return chatUsers;
    }

    public int getCount() {
        return count;
    }

    public String getCreateDt() {
        return createDt;
    }

    /**
     * An unset destination reads as 0.0, the double default, which cannot be told apart from a
     * real zero coordinate.
     */
    public double getEndLat() {
        return endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public String getExpiredDt() {
        return expiredDt;
    }

    public String getGroupIconUrl() {
        return groupIconUrl;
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

    public String getPassword() {
        return password;
    }

    public long getRid() {
        return rid;
    }

    public String getSession() {
        return session;
    }

    /**
     * Replaces the whole member list by reference. count is left unchanged, so a caller that wants
     * the two to agree must also call setCount.
     */
    public void setChatUsers(List<ChatUser> chatUsers) {
        this.chatUsers = chatUsers;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setCreateDt(String createDt) {
        this.createDt = createDt;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    public void setExpiredDt(String expiredDt) {
        this.expiredDt = expiredDt;
    }

    public void setGroupIconUrl(String groupIconUrl) {
        this.groupIconUrl = groupIconUrl;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRid(long rid) {
        this.rid = rid;
    }

    public void setSession(String session) {
        this.session = session;
    }

    @Override
    public String toString() {
        // Prints every field, including the password and the member list. Each ChatUser prints
        // through its own toString, so the output grows with the number of members.
        return "ChatGroup{" +
                "session='" + session + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                ", rid=" + rid +
                ", password='" + password + '\'' +
                ", owner='" + owner + '\'' +
                ", createDt='" + createDt + '\'' +
                ", expiredDt='" + expiredDt + '\'' +
                ", groupIconUrl='" + groupIconUrl + '\'' +
                ", count=" + count +
                ", chatUsers=" + chatUsers +
                ", endLat=" + endLat +
                ", endLng=" + endLng +
                '}';
    }
}
