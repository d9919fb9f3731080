/*
 * Wraps a list of questions so it can pass through a Parcel: the count is written first, then each
 * question through Question.writeToParcel. The Parcel constructor reads the count and rebuilds
 * that many questions in the same order. A null list is written as -1 and comes back as null.
 */
package com.zenranix.jiakao.android.data;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class QuestionDataList implements Parcelable {
    public static final Parcelable.Creator<QuestionDataList> CREATOR = new QuestionDataListCreator();
    List<Question> questions;

    public QuestionDataList(Parcel parcel) {
        // Any count of 0 or more produces a list, so an empty list comes back empty rather than
        // null.
        int numberOfQuestions = parcel.readInt();
        if (numberOfQuestions > -1) {
            questions = new ArrayList<>();
            for (int i = 0; i < numberOfQuestions; i++) {
                Question question = new Question(parcel);
                questions.add(question);
            }
        }
    }

    public QuestionDataList(List<Question> questions) {
        this.questions = questions;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (questions == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(questions.size());
            for (Question question : questions) {
                question.writeToParcel(parcel, flags);
            }
        }
    }
}
