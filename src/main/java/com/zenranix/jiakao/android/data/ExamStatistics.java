/*
 * Holds one exam's result: counts of correct, wrong and total answers, elapsed seconds and a pass
 * flag. Nothing here computes these values or checks that correct plus wrong equals the total, so
 * callers set each field themselves.
 */
package com.zenranix.jiakao.android.data;

public class ExamStatistics {
    private int correctCount;
    private int wrongCount;
    private int totalCount;
    /**
     * Only written here, since this class has no getter for the elapsed time.
     */
    private int elapsedSeconds;
    private boolean passed;

    public int getCorrectCount() {
        return this.correctCount;
    }

    public void setCorrectCount(int n) {
        this.correctCount = n;
    }

    public void setPassed(boolean b) {
        this.passed = b;
    }

    public int getWrongCount() {
        return this.wrongCount;
    }

    public void setWrongCount(int n) {
        this.wrongCount = n;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setElapsedSeconds(int elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }

    public boolean isPassed() {
        return this.passed;
    }
}
