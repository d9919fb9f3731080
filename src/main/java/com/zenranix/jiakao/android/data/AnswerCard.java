package com.zenranix.jiakao.android.data;

/**
 * One answer-card cell of the question screen: how often the question was answered right and
 * wrong on this card, whether the last answer was wrong, the chosen option and the question id.
 */
public class AnswerCard {
    private int totalCount;
    private int wrongCount;
    private boolean passed;
    private int elapsedSeconds;
    private int correctCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getWrongCount() {
        return wrongCount;
    }

    public void setWrongCount(int wrongCount) {
        this.wrongCount = wrongCount;
    }

    public boolean isPassed() {
        return passed;
    }

    public void setPassed(boolean passed) {
        this.passed = passed;
    }

    public int getElapsedSeconds() {
        return elapsedSeconds;
    }

    public void setElapsedSeconds(int elapsedSeconds) {
        this.elapsedSeconds = elapsedSeconds;
    }

    public int getCorrectCount() {
        return correctCount;
    }

    public void setCorrectCount(int correctCount) {
        this.correctCount = correctCount;
    }
}
