package com.zenranix.jiakao.android.utils;

/**
 * How many true/false, single-choice and multiple-choice questions a mock exam draws from one
 * chapter (a row of t_exam_regular).
 */
public class ExamChance {
    public final int chapterId;
    public final int subjectId;
    public final int tfCount;
    public final int singleCount;
    public final int multiCount;

    public ExamChance(int chapterId, int subjectId, int tfCount, int singleCount, int multiCount) {
        this.chapterId = chapterId;
        this.subjectId = subjectId;
        this.tfCount = tfCount;
        this.singleCount = singleCount;
        this.multiCount = multiCount;
    }
}
