package cn.callalin.android.jiaxiao.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.api.CourseListCallback;
import cn.callalin.android.jiaxiao.entity.CoursesEntity;
import cn.callalin.android.jiaxiao.remote.RemoteCourseApi;
import cn.callalin.android.jiaxiao.view.ViewSwitcher;

/**
 * All courses and fees of a school. A school that takes sign-ups (a phone number is known) gets a
 * sign-up button on each course. Switcher children: 0 list, 1 loading, 2 no network.
 */
public class SchoolCourseActivity extends BaseTitleActivity {
    long schoolId;
    String phoneNumber;
    ListView listView;
    ViewSwitcher switcher;
    final List<CoursesEntity> courses = new ArrayList<CoursesEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.activity_school_course);
    }

    @Override
    public void initViews() {
        schoolId = getIntent().getLongExtra("__extra_school_id__", 0);
        phoneNumber = getIntent().getStringExtra("__extra_phone_number__");
        centerTitleContainer();
        setTitleText("课程费用");
        setSubTitleText(getIntent().getStringExtra("__extra_school_name__"));
    }

    @Override
    public void initData() {
        listView = (ListView) findViewById(ViewIds.course_list_view);
        switcher = (ViewSwitcher) findViewById(ViewIds.course_switcher);
        findViewById(ViewIds.course_no_net).setOnClickListener(this);
        listView.setAdapter(new CourseAdapter());
        loadCourses();
    }

    private void loadCourses() {
        switcher.setDisplayedChild(1);
        new RemoteCourseApi().fetchIdAsync(schoolId, new CourseListCallback() {
            @Override
            public void onNoNetwork() {
                setState(2);
            }

            @Override
            public void onError(String error) {
                showToast(error);
                setState(2);
            }

            @Override
            public void onCourses(final List<CoursesEntity> list) {
                AppConfig.post(new Runnable() {
                    @Override
                    public void run() {
                        courses.clear();
                        courses.addAll(list);
                        ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
                        switcher.setDisplayedChild(0);
                    }
                });
            }
        });
    }

    private void setState(final int state) {
        AppConfig.post(new Runnable() {
            @Override
            public void run() {
                switcher.setDisplayedChild(state);
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.course_no_net) {
            loadCourses();
        } else {
            super.onClick(view);
        }
    }

    @Override
    public String getStatName() {
        return "课程费用";
    }

    /** One course a row, laid out like the courses on the school page. */
    final class CourseAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return courses.size();
        }

        @Override
        public Object getItem(int position) {
            return courses.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView != null ? convertView : View.inflate(SchoolCourseActivity.this, LayoutResIds.jiaxiao__item_subject, null);
            final CoursesEntity course = courses.get(position);
            ((TextView) view.findViewById(ViewIds.item_subject_name)).setText(course.getName());
            ((TextView) view.findViewById(ViewIds.item_subject_desc)).setText(course.getType() + "   " + course.getCarType());
            ((TextView) view.findViewById(ViewIds.item_subject_price)).setText("" + course.getPrice());
            Button signUp = (Button) view.findViewById(ViewIds.item_subject_btn_add);
            signUp.setVisibility(StringUtils.isNotEmpty(phoneNumber) ? View.VISIBLE : View.GONE);
            signUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    android.content.Intent intent = new android.content.Intent(SchoolCourseActivity.this, ApplyActivity.class);
                    intent.putExtra("__extra_school_id__", course.getJiaxiaoId());
                    intent.putExtra("__extra_course_id__", course.getJiaxiaoCourseId());
                    startActivity(intent);
                }
            });
            return view;
        }
    }
}
