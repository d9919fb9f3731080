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
        SchoolDetailsActivity.access$5000(activity, data.getSchoolDetails(), data.getScore());
        List<ContactEntity> contacts = data.getContacts();
        if (contacts != null && !contacts.isEmpty()) {
            activity.phoneNumber = "";
            for (int i = 0; i < contacts.size(); i++) {
                if (i > 0) {
                    SchoolDetailsActivity.access$4400(activity, "/");
                }
                SchoolDetailsActivity.access$4400(activity, contacts.get(i).getContact());
            }
            activity.telView.setText(activity.phoneNumber);
        }
        SchoolDetailsActivity.access$5500(activity, data.getCourses());
        SchoolDetailsActivity.access$5700(activity, data.getAreas());
        SchoolDetailsActivity.access$5900(activity, data.getImages());
        SchoolDetailsActivity.access$6100(activity, data.getCoaches());
        SchoolDetailsActivity.access$6300(activity, data.getStudents());
    }
}
