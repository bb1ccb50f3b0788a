/*
 * Describes one pager tab by a title, optional message text, an integer type and a selected flag.
 * It travels through a Parcel, and createFragment hands the item itself to a new
 * MessageItemFragment.
 */
package com.ralritor.model.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.ralritor.fragment.MessageItemFragment;

public class PagerItem implements Parcelable{
    private String mMsg;
    private String mTitle;
    private int type;
    private boolean selected = false;

    /**
     * Leaves type at 0 and selected false.
     */
    public PagerItem(String title,String msg){
        super();
        mMsg = msg;
        mTitle = title;
    }

    /**
     * Leaves the message null; writeString and readString carry a null through unchanged.
     */
    public PagerItem(String title,int type){
        super();
        mTitle = title;
        this.type = type;
    }

    public PagerItem(String title,int type,boolean selected){
        super();
        mTitle = title;
        this.type = type;
        this.selected = selected;
    }

    public Fragment createFragment(){
        return MessageItemFragment.newInstance(this);
    }

    public String getTitle(){
        return mTitle;
    }

    public int getType(){
        return this.type;
    }

    public boolean isSelected(){
        return selected;
    }

    public void setSelected(boolean selected){
        this.selected = selected;
    }

    @Override
    public int describeContents(){
        return 0;
    }

    /**
     * Writes message, title, type, then selected as one byte. The Parcel constructor must read in
     * this same order, or every later field shifts.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeString(mMsg);
        dest.writeString(mTitle);
        dest.writeInt(type);
        dest.writeByte((byte)( selected ? 1 : 0 ));
    }

    protected PagerItem(Parcel in){
        this.mMsg = in.readString();
        this.mTitle = in.readString();
        this.type = in.readInt();
        // Any nonzero byte reads as true, matching the 1 written for a selected item.
        this.selected = in.readByte() != 0;
    }

    /**
     * Parcelable needs this static CREATOR to rebuild single items and arrays from a Parcel.
     */
    public static final Creator<PagerItem> CREATOR = new Creator<PagerItem>(){
        @Override
        public PagerItem createFromParcel(Parcel in){
            return new PagerItem(in);
        }

        @Override
        public PagerItem[] newArray(int size){
            return new PagerItem[ size ];
        }
    };
}
