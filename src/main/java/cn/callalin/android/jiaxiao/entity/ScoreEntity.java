package cn.callalin.android.jiaxiao.entity;

import cn.callalin.android.core.db.IdEntity;

/**
 * A school's review scores (table t_score): the average, how many reviews gave it, and the three
 * part scores. display says whether the server has enough reviews to show them.
 */
public class ScoreEntity extends IdEntity {

    private long jiaxiaoId;
    private float avgScore;
    private int scoreCount;
    private float score1;
    private float score2;
    private float score3;
    private boolean display;

    public long getJiaxiaoId() {
        return jiaxiaoId;
    }

    public float getAvgScore() {
        return avgScore;
    }

    public int getScoreCount() {
        return scoreCount;
    }

    public float getScore1() {
        return score1;
    }

    public float getScore2() {
        return score2;
    }

    public float getScore3() {
        return score3;
    }

    public boolean isDisplay() {
        return display;
    }

    public void setJiaxiaoId(long jiaxiaoId) {
        this.jiaxiaoId = jiaxiaoId;
    }

    public void setAvgScore(float avgScore) {
        this.avgScore = avgScore;
    }

    public void setScoreCount(int scoreCount) {
        this.scoreCount = scoreCount;
    }

    public void setScore1(float score1) {
        this.score1 = score1;
    }

    public void setScore2(float score2) {
        this.score2 = score2;
    }

    public void setScore3(float score3) {
        this.score3 = score3;
    }

    public void setDisplay(boolean display) {
        this.display = display;
    }
}
