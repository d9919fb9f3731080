/*
 * Wraps a CoachEntity and a selected flag, both fixed at construction, alongside the text
 * inherited from LabeledText; the no-argument form leaves the coach null.
 */
package cn.callalin.android.jiaxiao.model;

import cn.callalin.android.jiaxiao.entity.CoachEntity;

public class CoachItem extends LabeledText {
    private CoachEntity coach;
    private boolean selected;

    public CoachItem() {
    }

    public CoachItem(CoachEntity coach, boolean selected) {
        this.coach = coach;
        this.selected = selected;
    }

    public CoachEntity getCoach() {
        return coach;
    }
}
