/*
 * Parcelable.Creator for QuestionDataList. createFromParcel passes the Parcel to
 * QuestionDataList's Parcel constructor, which must read values in the order they were written.
 * newArray returns a null-filled array of the given size.
 */
package com.zenranix.jiakao.android.data;

import android.os.Parcel;
import android.os.Parcelable;

final class QuestionDataListCreator implements Parcelable.Creator<QuestionDataList> {
    public QuestionDataList createQuestionDataList(Parcel source) {
        return new QuestionDataList(source);
    }

    public QuestionDataList[] newQuestionDataListArray(int size) {
        return new QuestionDataList[size];
    }

    @Override
    public QuestionDataList createFromParcel(Parcel parcel) {
        return createQuestionDataList(parcel);
    }

    @Override
    public QuestionDataList[] newArray(int i) {
        return newQuestionDataListArray(i);
    }
}
