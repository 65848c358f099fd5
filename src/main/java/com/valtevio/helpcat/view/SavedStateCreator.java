/*
 * Parcelable.Creator that rebuilds MyFragmentTabHost.SavedState from a Parcel when the saved state
 * is restored.
 */
package com.valtevio.helpcat.view;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator
        implements Parcelable.Creator<MyFragmentTabHost.SavedState>
{
    @Override
    public MyFragmentTabHost.SavedState createFromParcel(Parcel paramParcel)
    {
        return new MyFragmentTabHost.SavedState(paramParcel);
    }

    @Override
    public MyFragmentTabHost.SavedState[] newArray(int paramInt)
    {
        // Returns an array whose slots are all null, as Parcelable.Creator requires.
        return new MyFragmentTabHost.SavedState[paramInt];
    }
}
