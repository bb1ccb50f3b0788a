/*
 * A home-menu entry stored by afinal in the table "MenuItem", keyed by the id column, and also
 * Serializable. Fields are public and also have getters and setters. DragGridAdapter writes
 * customSort when the user drags items. The adapter draws iconPath or iconPathPress through
 * ImageLoader when iconPath has at least 5 characters, and imageResourceId otherwise.
 */
package com.ralritor.model;

import java.io.Serializable;

import net.tsz.afinal.annotation.sqlite.Id;
import net.tsz.afinal.annotation.sqlite.Table;
import net.tsz.afinal.annotation.sqlite.Transient;

@Table(name = "MenuItem")
public class MenuItem implements Serializable {
	@Transient
	private static final long serialVersionUID = 9032978033413300309L;
	/**
	 * User-chosen position. DragGridAdapter.moveItem assigns consecutive values starting from the
	 * first item shown, separate from sort.
	 */
	public int customSort;
	/**
	 * Marks id as the key column, which FinalDb.update uses to find the row to overwrite.
	 */
	@Id(column = "id")
	public long id;
	public String iconPath;
	public String iconPathPress;
	public int sort;
	public int menuIndex;
	public String title;
	/**
	 * Local drawable shown when iconPath is null or shorter than 5 characters.
	 */
	public int imageResourceId;
	public String code;
	public String url;
	/**
	 * In the grid, an item with openType 3 is never drawn as selected.
	 */
	public int openType;
	public String content;
	public String apiVersion;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getApiVersion() {
		return apiVersion;
	}

	public String getCode() {
		return code;
	}

	public String getContent() {
		return content;
	}

	public int getCustomSort() {
		return customSort;
	}

	public String getIconPath() {
		return iconPath;
	}

	public String getIconPathPress() {
		return iconPathPress;
	}

	public long getId() {
		return id;
	}

	public int getImageResourceId() {
		return imageResourceId;
	}

	public int getMenuIndex() {
		return menuIndex;
	}

	public int getOpenType() {
		return openType;
	}

	public int getSort() {
		return sort;
	}

	public String getTitle() {
		return title;
	}

	public String getUrl() {
		return url;
	}

	public void setApiVersion(String apiVersion) {
		this.apiVersion = apiVersion;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCustomSort(int customSort) {
		this.customSort = customSort;
	}

	public void setIconPath(String iconPath) {
		this.iconPath = iconPath;
	}

	public void setIconPathPress(String iconPathPress) {
		this.iconPathPress = iconPathPress;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setImageResourceId(int imageResourceId) {
		this.imageResourceId = imageResourceId;
	}

	public void setMenuIndex(int menuIndex) {
		this.menuIndex = menuIndex;
	}

	public void setOpenType(int openType) {
		this.openType = openType;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
