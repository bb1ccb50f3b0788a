/*
 * Holds one device-scoped setting as a key, a value and a key type, with creation and last-change
 * times; it has no constructors or accessors of its own.
 */
package com.ralritor.model;

import java.util.Date;

public class SysSetting {

	private static final long serialVersionUID = 1L;

    /** 主键 uuid */
    private String settingId;

    /** 关键字 */
    private String settingKey;

    /** 值 */
    private String settingValue;

    /** 关键字类型 */
    private String settingType;

    /** 设备id */
    private String deviceId;

    /** 创建时间 */
    private Date createDt;

    /** 最后修改时间 */
    private Date lastUpdateDt;


}
