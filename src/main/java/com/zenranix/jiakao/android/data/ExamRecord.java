package com.zenranix.jiakao.android.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of the exam_record table as the lists and charts show it: score, counts, date, time used.
 */
public class ExamRecord implements Parcelable {
    public static final Parcelable.Creator CREATOR = new ExamRecordCreator();

    private int id;
    private String date;
    private int score;
    private int errorCount;
    private int rightCount;
    private String usedTime;
    private String rightRate;
    private int index;
    private String title;

    public ExamRecord() {
    }

    ExamRecord(Parcel in) {
        id = in.readInt();
        date = in.readString();
        score = in.readInt();
        errorCount = in.readInt();
        rightCount = in.readInt();
        usedTime = in.readString();
        rightRate = in.readString();
        index = in.readInt();
        title = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(id);
        out.writeString(date);
        out.writeInt(score);
        out.writeInt(errorCount);
        out.writeInt(rightCount);
        out.writeString(usedTime);
        out.writeString(rightRate);
        out.writeInt(index);
        out.writeString(title);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(int errorCount) {
        this.errorCount = errorCount;
    }

    public int getRightCount() {
        return rightCount;
    }

    public void setRightCount(int rightCount) {
        this.rightCount = rightCount;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public void setUsedTime(String usedTime) {
        this.usedTime = usedTime;
    }

    public String getRightRate() {
        return rightRate;
    }

    public void setRightRate(String rightRate) {
        this.rightRate = rightRate;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
