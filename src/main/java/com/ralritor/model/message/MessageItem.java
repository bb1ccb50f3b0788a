/*
 * A pushed message row of numeric type, title, content, date and a del flag, written through
 * setters for afinal to store in the MessageItem table.
 */
package com.ralritor.model.message;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A pushed message kept in the MessageItem table through afinal.
 */
@Table(name = "MessageItem")
public class MessageItem {
    @Id
    private long id;
    private int type;
    private String title;
    private String content;
    /**
     * Kept as text, in whatever form the caller passes.
     */
    private String date;
    /**
     * Like type, it is only writable here; no getter exposes it.
     */
    private boolean del;

    public String getContent(){
        return content;
    }

    public String getDate(){
        return date;
    }

    public long getId(){
        return id;
    }

    public String getTitle(){
        return title;
    }

    public void setContent(String content){
        this.content = content;
    }

    public void setDate(String date){
        this.date = date;
    }

    public void setDel(boolean del){
        this.del = del;
    }

    public void setTitle(String title){
        this.title = title;
    }

    public void setType(int type){
        this.type = type;
    }
}
