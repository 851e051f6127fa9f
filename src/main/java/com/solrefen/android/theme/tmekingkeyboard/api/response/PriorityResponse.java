/*
 * Holds three integers, start, change and current, and makes them Parcelable so Android can pass
 * them between components; writeToParcel and the Parcel constructor must keep the same field
 * order.
 */
package com.solrefen.android.theme.tmekingkeyboard.api.response;

import android.os.Parcel;
import android.os.Parcelable;

public class PriorityResponse implements Parcelable {
	public int start, change, current;

	public PriorityResponse() {}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeInt(start);
		out.writeInt(change);
		out.writeInt(current);
	}
	
	public static final Parcelable.Creator<PriorityResponse> CREATOR = 
	           new Parcelable.Creator<PriorityResponse>() {

		@Override
		public PriorityResponse createFromParcel(Parcel in) {
			return new PriorityResponse(in);
		}

		@Override
		public PriorityResponse[] newArray(int size) {
			return new PriorityResponse[size];
		}
	};
	
	/**
	 * Reads in the order writeToParcel wrote, start, change, then current; swapping any two reads
	 * would put values into the wrong fields.
	 */
	PriorityResponse(Parcel in) {
		start = in.readInt();
		change = in.readInt();
		current = in.readInt();
	}
}
