/*
 * Extends SchoolEntity with cooperator, scoreable and dianpingable flags and with course, coach
 * and realStudentCount totals, all stored as given through plain accessors. realStudentCount is a
 * separate field from the inherited studentCount. coachCount and courseCount are not computed from
 * any coach or course lists.
 */
package cn.callalin.android.jiaxiao.entity;

public class SchoolDetailsEntity extends SchoolEntity {

    private boolean cooperator;
    private int courseCount;
    private int coachCount;
    private int realStudentCount;
    /**
     * scoreable and dianpingable are only stored flags, and nothing in this class enforces them.
     */
    private boolean scoreable;
    private boolean dianpingable;

    public int getCoachCount() {
        return coachCount;
    }

    public int getCourseCount() {
        return courseCount;
    }

    public int getRealStudentCount() {
        return realStudentCount;
    }

    public boolean isCooperator() {
        return cooperator;
    }

    public boolean isDianpingable() {
        return dianpingable;
    }

    public boolean isScoreable() {
        return scoreable;
    }

    public void setCoachCount(int coachCount) {
        this.coachCount = coachCount;
    }

    public void setCooperator(boolean cooperator) {
        this.cooperator = cooperator;
    }

    public void setCourseCount(int courseCount) {
        this.courseCount = courseCount;
    }

    public void setDianpingable(boolean dianpingable) {
        this.dianpingable = dianpingable;
    }

    public void setRealStudentCount(int realStudentCount) {
        this.realStudentCount = realStudentCount;
    }

    public void setScoreable(boolean scoreable) {
        this.scoreable = scoreable;
    }
}
