package com.ralritor.model;

import java.util.Date;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;

/**
 * One home-menu click, stored in the AccessLog table through afinal until it is uploaded.
 */
@Table(name = "AccessLog")
public class AccessLog {

	@Id
	private long id;
	/** 菜单代码 */
	private String code;
	/** 菜单地址 */
	private String url;
	/** 点击时间 */
	private Date date;

	public String getCode() {
		return code;
	}

	public String getUrl() {
		return url;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
