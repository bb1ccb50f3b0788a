/*
 * Response envelope whose payload is a list of HighwayToll rows, each holding five strings: route
 * detail, length, model, annual-pass toll and non-annual toll. The rows implement Parcelable so
 * they can be passed between Android components. writeToParcel and the Parcel constructor must
 * handle the fields in the same order.
 */
package com.ralritor.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 里程 型号 年租 非年租
 */
public class HighwayTollModel extends BaseModel<List<HighwayTollModel.HighwayToll>> {
	/**
	 * Has no setter here, so it is filled only by the response parser.
	 */
	private List<HighwayToll> data;

	@Override
	public List<HighwayToll> getData() {
		return data;
	}

	public static class HighwayToll implements Parcelable {
		private String routedtail;// 路段详情
		private String routeLength;// 里程
		private String models; // 型号
		private String annuity;// 年租
		private String nonAnnuity;// 非年租

		public HighwayToll() {
			super();
		}

		/**
		 * Reads the fields in exactly the order writeToParcel writes them. Reordering one side
		 * without the other would put values into the wrong fields.
		 */
		protected HighwayToll(Parcel in) {
			routedtail = in.readString();
			routeLength = in.readString();
			models = in.readString();
			annuity = in.readString();
			nonAnnuity = in.readString();
		}

		/**
		 * Android uses CREATOR to rebuild rows and arrays of rows from a Parcel.
		 */
		public static final Creator<HighwayToll> CREATOR = new Creator<HighwayToll>() {
			@Override
			public HighwayToll createFromParcel(Parcel in) {
				return new HighwayToll(in);
			}

			@Override
			public HighwayToll[] newArray(int size) {
				return new HighwayToll[size];
			}
		};

		@Override
		public int describeContents() {
			// 0 because no field holds a file descriptor.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(routedtail);
			dest.writeString(routeLength);
			dest.writeString(models);
			dest.writeString(annuity);
			dest.writeString(nonAnnuity);
		}

		public String getAnnuity() {
			return annuity;
		}

		public String getModels() {
			return models;
		}

		public String getNonAnnuity() {
			return nonAnnuity;
		}

		public String getRouteLength() {
			return routeLength;
		}

		public String getRoutedtail() {
			return routedtail;
		}

		public void setAnnuity(String annuity) {
			this.annuity = annuity;
		}

		public void setModels(String models) {
			this.models = models;
		}

		public void setNonAnnuity(String nonAnnuity) {
			this.nonAnnuity = nonAnnuity;
		}

		public void setRouteLength(String routeLength) {
			this.routeLength = routeLength;
		}

		public void setRoutedtail(String routedtail) {
			this.routedtail = routedtail;
		}

	}

}
