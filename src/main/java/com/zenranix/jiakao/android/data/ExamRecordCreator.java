/*
 * Parcelable factory that rebuilds ExamRecord objects from a Parcel; the untyped createFromParcel
 * and newArray overrides forward to the typed helpers, which call ExamRecord's Parcel constructor
 * or allocate an array.
 */
package com.zenranix.jiakao.android.data;

import android.os.Parcel;
import android.os.Parcelable;

final class ExamRecordCreator implements Parcelable.Creator {
    public ExamRecord createExamRecord(Parcel parcel) {
        return new ExamRecord(parcel);
    }

    public ExamRecord[] newExamRecordArray(int length) {
        return new ExamRecord[length];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createExamRecord(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newExamRecordArray(size);
    }
}
