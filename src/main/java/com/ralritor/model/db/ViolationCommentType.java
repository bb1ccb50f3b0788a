/*
 * Record of a comment type, with id, code and name, mapped to the ViolationCommentType table by
 * afinal. It is filled only through its setters, since the class has no getters.
 */
package com.ralritor.model.db;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * 评语类型 模型
 */
@Table(name = "ViolationCommentType")
public class ViolationCommentType {

    // 主键ID
    @Id
    private long id;
    private String code;//代码
    private String name;//名称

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
