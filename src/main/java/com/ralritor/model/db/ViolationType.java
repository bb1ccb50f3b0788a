/*
 * Record of a violation type mapped to the ViolationType table by afinal, with the id as primary
 * key. Code and name are written through setters, while only id and name can be read back.
 */
package com.ralritor.model.db;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 违法类型 模型
 */
@Table(name = "ViolationType")
public class ViolationType {

    // 主键ID
    @Id
    private long id;
    private String code;//代码
    private String name;//名称

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
