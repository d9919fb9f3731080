package cn.callalin.android.jiaxiao.activity;

import java.util.List;

import cn.callalin.android.jiaxiao.entity.ContactEntity;
import cn.callalin.android.jiaxiao.model.SchoolData;

/**
 * Shows a loaded school on SchoolDetailsActivity: the header and scores, the phone numbers (joined
 * with "/" for the call dialog), then the courses, teaching areas, photos, coaches and students.
 */
class SchoolDataBinder implements Runnable {
    final SchoolDetailsActivity activity;
    final SchoolData data;

    SchoolDataBinder(SchoolDetailsActivity activity, SchoolData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        activity.bindSchoolDetails(data.getSchoolDetails(), data.getScore());
        List<ContactEntity> contacts = data.getContacts();
        if (contacts != null && !contacts.isEmpty()) {
            activity.phoneNumber = "";
            for (int i = 0; i < contacts.size(); i++) {
                if (i > 0) {
                    activity.phoneNumber += "/";
                }
                activity.phoneNumber += contacts.get(i).getContact();
            }
            activity.telView.setText(activity.phoneNumber);
        }
        activity.showCourses(data.getCourses());
        activity.showEnrollAreas(data.getAreas());
        activity.showImages(data.getImages());
        activity.showCoaches(data.getCoaches());
        activity.showStudents(data.getStudents());
    }
}
