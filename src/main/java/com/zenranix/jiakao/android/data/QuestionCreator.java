/*
 * Parcelable.Creator that rebuilds a Question from a Parcel using Question's Parcel constructor,
 * and allocates Question arrays of a requested size; each interface method delegates to a named
 * helper.
 */
package com.zenranix.jiakao.android.data;

import android.os.Parcel;
import android.os.Parcelable;

final class QuestionCreator implements Parcelable.Creator<Question> {
    public Question createQuestion(Parcel source) {
        return new Question(source);
    }

    public Question[] newQuestionArray(int size) {
        return new Question[size];
    }

    @Override
    public Question createFromParcel(Parcel parcel) {
        return createQuestion(parcel);
    }

    @Override
    public Question[] newArray(int i) {
        return newQuestionArray(i);
    }
}
