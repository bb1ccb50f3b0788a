/*
 * Plain record of an IC card top-up point, holding id, code and name. afinal's annotations map it
 * to the ICAddr table, with the id as primary key.
 */
package com.ralritor.model.db;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * IC卡充值网点 模型
 */
@Table(name = "ICAddr")
public class ICAddr {

    // 主键ID
    @Id
    private long id;
    private String code;//代码
    private String name;//名称

    public ICAddr() {
    }

    public ICAddr(long id, String code, String name) {
        this.id = id;
        this.code = code;
        this.name = name;
    }
}
