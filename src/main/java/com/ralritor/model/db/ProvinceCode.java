/*
 * Holds a plate province short name and its code; extending LitePal's DataSupport lets each
 * instance save and query itself.
 */
package com.ralritor.model.db;

import org.litepal.crud.DataSupport;

/**
 * 车牌省份简称 模型, stored through LitePal.
 */
public class ProvinceCode extends DataSupport {

    private String shortName;//省份简称
    private String code;//代码

    public ProvinceCode() {
    }

    /**
     * The code stays null until setCode is called.
     */
    public ProvinceCode(String shortName) {
        this.shortName = shortName;
    }

    public String getShortName() {
        return shortName;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
