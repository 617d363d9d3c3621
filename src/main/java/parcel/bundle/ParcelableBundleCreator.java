/*
 * Rebuilds ParcelableBundle instances for the raw Parcelable.Creator interface; the untyped
 * createFromParcel and newArray delegate to the typed readFromParcel and createArray.
 */
package parcel.bundle;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableBundleCreator implements Parcelable.Creator
{
	public ParcelableBundle readFromParcel(Parcel in) {
		ParcelableBundle v = new ParcelableBundle();
		v.setBundle(in.readBundle());
		return v;
	}

	public ParcelableBundle[] createArray(int size) {
		return new ParcelableBundle[size];
	}

	public Object[] newArray(int size) {
		return createArray(size);
	}

	public Object createFromParcel(Parcel in) {
		return readFromParcel(in);
	}
}
