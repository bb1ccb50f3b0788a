/*
 * Describes one road section (its name, code, remark and two pinyin strings) as an Afinal table
 * row and as a Parcelable. @Table maps the class to the HighwaySection table. @Id marks id as the
 * key, and @Transient keeps the serial constant out of the columns. The Parcel constructor and
 * writeToParcel share one field order: id first, then the five strings.
 */
package com.ralritor.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

/**
 * 路段代码 模型
 */
@Table(name = "HighwaySection")
public class HighwaySection implements Parcelable {
    @Transient
    private static final long serialVersionUID = 903297803759818957L;

    /**
     * Primary key column for the Afinal mapping.
     */
    @Id
    private long id;
    private String name;//名称
    private String code;//代码
    private String remark;//备注
    private String fullPinyin;
    private String shortPinyin;

    public HighwaySection() {
    }

    /**
     * Sets all six columns in one call; the empty constructor leaves the strings null and id at 0.
     */
    public HighwaySection(long id, String name, String code, String remark, String fullPinyin, String shortPinyin) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.remark = remark;
        this.fullPinyin = fullPinyin;
        this.shortPinyin = shortPinyin;
    }

    /**
     * Reads id, name, code, remark, fullPinyin and shortPinyin, the same order writeToParcel uses.
     */
    protected HighwaySection(Parcel in) {
        id = in.readLong();
        name = in.readString();
        code = in.readString();
        remark = in.readString();
        fullPinyin = in.readString();
        shortPinyin = in.readString();
    }

    /**
     * Android rebuilds sections from a Parcel through this public static CREATOR.
     */
    public static final Creator<HighwaySection> CREATOR = new Creator<HighwaySection>() {
        @Override
        public HighwaySection createFromParcel(Parcel in) {
            return new HighwaySection(in);
        }

        @Override
        public HighwaySection[] newArray(int size) {
            return new HighwaySection[size];
        }
    };

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCode() {
        return code;
    }

    public String getFullPinyin() {
        return fullPinyin;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setFullPinyin(String fullPinyin) {
        this.fullPinyin = fullPinyin;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    /**
     * Prints id, name, code and remark only; the two pinyin fields are not printed.
     */
    @Override
    public String toString() {
        return "HighwaySection{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * Any new field must be written here and read in the Parcel constructor at the same position,
     * or later values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(remark);
        dest.writeString(fullPinyin);
        dest.writeString(shortPinyin);
    }
}
