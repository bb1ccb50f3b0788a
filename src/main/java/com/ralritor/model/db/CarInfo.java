/*
 * Plain record describing a car by a string, an id, an owner phone and a plate number, mapped by
 * the afinal ORM to a SQLite table and serializable so it can be passed between components.
 */
package com.ralritor.model.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

/**
 * The table is named shaft, not after the class.
 */
@Table(name = "shaft")
public class CarInfo implements Serializable {

    @Transient
    private static final long serialVersionUID = 903297803323453L;

    @Id(column = "carStr")
    private String carStr;

    @Id(column = "id")
    private String id;

    /**
     * Stored under the column phone, not under the field name.
     */
    @Id(column = "phone")
    private String carOwerPhone;

    @Id(column = "plateNumber")
    private String plateNumber;

    public CarInfo() {

    }

    /**
     * Owner phone and plate number stay null until their setters run.
     */
    public CarInfo(String carStr,String id) {
        this.carStr = carStr;
        this.id = id;
    }



    public String getCarOwerPhone() {
        return carOwerPhone;
    }

    public String getCarStr() {
        return carStr;
    }

    public String getId() {
        return id;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setCarOwerPhone(String carOwerPhone) {
        this.carOwerPhone = carOwerPhone;
    }

    public void setCarStr(String carStr) {
        this.carStr = carStr;
    }

    public void setId() {
        this.id = id;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }
}
