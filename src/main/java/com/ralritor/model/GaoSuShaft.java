/*
 * Response envelope whose payload is a list of Shaft records; getData returns the list as parsed,
 * which may be null.
 */
package com.ralritor.model;

import com.ralritor.model.db.Shaft;

import java.util.List;

public class GaoSuShaft extends BaseModel<List<Shaft>> {

	private List<Shaft> data;

	@Override
	public List<Shaft> getData() {
		return data;
	}

	public void setData(List<Shaft> data) {
		this.data = data;
	}

}
