/*
 * Describes one monitoring station as an Afinal table row and as a Parcelable. Besides its own
 * name and code, it stores two pairs of section code and name, sectionCode/sectionName and
 * belongSectionCode/belongSectionName, plus full and short pinyin strings. @Table maps the class
 * to the HighwayStation table, @Id marks id as the key, and @Transient keeps the serial constant
 * out of the columns. The Parcel constructor and writeToParcel must agree on the order of all nine
 * fields, because a Parcel holds only values.
 */
package com.ralritor.model.db;

import android.os.Parcel;
import android.os.Parcelable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

/**
 * 监测站代码 模型
 */
@Table(name = "HighwayStation")
public class HighwayStation implements Parcelable {
    @Transient
    private static final long serialVersionUID = 17918923895820592L;

    // 主键ID
    @Id
    private long id;
    private String name;//名称
    private String code;//代码
    /**
     * Stored separately from belongSectionCode; nothing here keeps the two equal.
     */
    private String sectionCode;//路段代码
    private String sectionName;//路段名称
    private String belongSectionCode;//所属路段代码
    private String belongSectionName;//所属路段名称
    private String fullPinyin;
    private String shortPinyin;

    public HighwayStation() {
    }

    /**
     * Sets all nine fields at once, in the same order the Parcel code uses.
     */
    public HighwayStation(long id, String name, String code, String sectionCode, String sectionName, String belongSectionCode, String belongSectionName, String fullPinyin, String shortPinyin) {
        this.id = id;
        this.name = name;
        this.code = code;
        this.sectionCode = sectionCode;
        this.sectionName = sectionName;
        this.belongSectionCode = belongSectionCode;
        this.belongSectionName = belongSectionName;
        this.fullPinyin = fullPinyin;
        this.shortPinyin = shortPinyin;
    }

    /**
     * Reads id as a long, then the eight strings from name to shortPinyin, matching writeToParcel
     * step for step.
     */
    protected HighwayStation(Parcel in) {
        id = in.readLong();
        name = in.readString();
        code = in.readString();
        sectionCode = in.readString();
        sectionName = in.readString();
        belongSectionCode = in.readString();
        belongSectionName = in.readString();
        fullPinyin = in.readString();
        shortPinyin = in.readString();
    }

    /**
     * Android uses this public static CREATOR to rebuild stations from a Parcel and to allocate
     * arrays.
     */
    public static final Creator<HighwayStation> CREATOR = new Creator<HighwayStation>() {
        @Override
        public HighwayStation createFromParcel(Parcel in) {
            return new HighwayStation(in);
        }

        @Override
        public HighwayStation[] newArray(int size) {
            return new HighwayStation[size];
        }
    };

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    /**
     * Returns 0 because only a long and strings are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getBelongSectionCode() {
        return belongSectionCode;
    }

    public String getBelongSectionName() {
        return belongSectionName;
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

    public String getSectionCode() {
        return sectionCode;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getShortPinyin() {
        return shortPinyin;
    }

    public void setBelongSectionCode(String belongSectionCode) {
        this.belongSectionCode = belongSectionCode;
    }

    public void setBelongSectionName(String belongSectionName) {
        this.belongSectionName = belongSectionName;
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

    public void setSectionCode(String sectionCode) {
        this.sectionCode = sectionCode;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setShortPinyin(String shortPinyin) {
        this.shortPinyin = shortPinyin;
    }

    /**
     * Prints all nine fields, including both section pairs and the pinyin strings.
     */
    @Override
    public String toString() {
        return "HighwayStation{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", code='" + code + '\'' +
                ", sectionCode='" + sectionCode + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", belongSectionCode='" + belongSectionCode + '\'' +
                ", belongSectionName='" + belongSectionName + '\'' +
                ", fullPinyin='" + fullPinyin + '\'' +
                ", shortPinyin='" + shortPinyin + '\'' +
                '}';
    }

    /**
     * Writes the fields in the order the Parcel constructor reads them. Moving or inserting a
     * write without the matching read shifts every later field; for example, a string slipped in
     * after name would be read back as code.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(code);
        dest.writeString(sectionCode);
        dest.writeString(sectionName);
        dest.writeString(belongSectionCode);
        dest.writeString(belongSectionName);
        dest.writeString(fullPinyin);
        dest.writeString(shortPinyin);
    }
}
