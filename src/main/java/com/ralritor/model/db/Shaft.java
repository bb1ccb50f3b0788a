/*
 * Holds a single string that Afinal maps to the shaft table, where the string also serves as the
 * primary key in a column named shaft; the class is Serializable.
 */
package com.ralritor.model.db;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

@Table(name = "shaft")
public class Shaft implements Serializable {

    @Transient
    private static final long serialVersionUID = 903297803323453L;

    public Shaft() {
    }

    public Shaft(String shaft) {
        this.shaft = shaft;
    }

    /**
     * The key is the string itself, so the table can hold each value only once.
     */
    @Id(column = "shaft")
    private String shaft;

    public String getShaft() {
        return shaft;
    }

    public void setShaft(String shaft) {
        this.shaft = shaft;
    }
}
