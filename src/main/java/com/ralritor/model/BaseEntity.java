/*
 * Serializable holder for the record fields many entities share: company and office ids and codes,
 * the record id, creator and updater with their dates, and a deletion flag. It only stores and
 * returns values, with no checks or defaults beyond Java's zero and null.
 */
package com.ralritor.model;

import java.io.Serializable;
import java.util.Date;

public class BaseEntity implements Serializable {

	/**
	 * A fixed serialVersionUID keeps serialized forms readable after compatible changes to the
	 * class.
	 */
	private static final long serialVersionUID = 8747580014017914969L;
	
	private long companyId;
	private long officeId;
	private String companyCode;
	private String officeCode;
	private long id;
	private long createBy;
	/**
	 * The Date getters and setters keep and return the same Date object. A caller that mutates it
	 * changes this entity too.
	 */
	private Date createDate;
	private long updateBy;
	private Date updateDate;
	private String delFlag;
	
	
	public String getCompanyCode() {
		return companyCode;
	}
	public long getCompanyId() {
		return companyId;
	}
	public long getCreateBy() {
		return createBy;
	}
	public Date getCreateDate() {
		return createDate;
	}
	public String getDelFlag() {
		return delFlag;
	}
	public long getId() {
		return id;
	}
	public String getOfficeCode() {
		return officeCode;
	}
	public long getOfficeId() {
		return officeId;
	}
	public long getUpdateBy() {
		return updateBy;
	}
	public Date getUpdateDate() {
		return updateDate;
	}
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}
	public void setCompanyId(long companyId) {
		this.companyId = companyId;
	}
	public void setCreateBy(long createBy) {
		this.createBy = createBy;
	}
	public void setCreateDate(Date createDate) {
		this.createDate = createDate;
	}
	public void setDelFlag(String delFlag) {
		this.delFlag = delFlag;
	}
	public void setId(long id) {
		this.id = id;
	}
	public void setOfficeCode(String officeCode) {
		this.officeCode = officeCode;
	}
	public void setOfficeId(long officeId) {
		this.officeId = officeId;
	}
	public void setUpdateBy(long updateBy) {
		this.updateBy = updateBy;
	}
	public void setUpdateDate(Date updateDate) {
		this.updateDate = updateDate;
	}
	
	
}
