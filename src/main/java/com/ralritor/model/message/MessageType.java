/*
 * Row of the MessageType table stored through afinal: a numeric type, a display name and a
 * favorite flag, filled through setters, with the id as primary key.
 */
package com.ralritor.model.message;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * A message category kept in the MessageType table through afinal.
 */
@Table(name = "MessageType")
public class MessageType {
    @Id
    private long id;
    private int type;
    private boolean favorite;
    private String name;

    public void setFavorite(boolean favorite){
        this.favorite = favorite;
    }

    public void setName(String name){
        this.name = name;
    }

    public void setType(int type){
        this.type = type;
    }
}
