/*
 * Wraps a Bundle so it can cross a Parcel: writeToParcel writes only the bundle, and CREATOR reads
 * it back in the same single step.
 */
package parcel.bundle;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ParcelableBundle implements Parcelable  {
	
	private Bundle bundle;

	public Bundle getBundle() {
		return bundle;
	}
	public int describeContents() {
		return 0;
	}
	
	public void setBundle(Bundle bundle) {
		this.bundle = bundle;
	}

	public void writeToParcel(Parcel out, int flag) {
		out.writeBundle(bundle);
	}

	public static final Parcelable.Creator<ParcelableBundle> CREATOR = new ParcelableBundleCreator();
}
