package cn.callalin.android.jiaxiao.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.remote.RemoteAreaApi;

/**
 * Suggests a coach missing from a school's list: name, subject (practice or theory) and gender,
 * sent with the title bar's right button.
 */
public class SubmitCoachActivity extends BaseTitleActivity {
    CompoundButton maleRadio;
    CompoundButton femaleRadio;
    CompoundButton practiceRadio;
    CompoundButton theoryRadio;
    String gender = "男";
    String subjectType = "实操";
    private EditText nameInput;
    private long schoolId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.activity_submit_coach);
    }

    @Override
    public void initViews() {
        schoolId = getIntent().getLongExtra("__extra_school_id__", 0);
        centerTitleContainer();
        setTitleText("提交教练");
        setRightText("提交");
    }

    @Override
    public void initData() {
        nameInput = (EditText) findViewById(ViewIds.submit_coach_name);
        maleRadio = (CompoundButton) findViewById(ViewIds.submit_coach_male);
        femaleRadio = (CompoundButton) findViewById(ViewIds.submit_coach_female);
        practiceRadio = (CompoundButton) findViewById(ViewIds.submit_coach_shicao);
        theoryRadio = (CompoundButton) findViewById(ViewIds.submit_coach_lilun);
        maleRadio.setOnClickListener(new GenderMaleClickListener(this));
        femaleRadio.setOnClickListener(new GenderFemaleClickListener(this));
        practiceRadio.setOnClickListener(new PracticeClickListener(this));
        theoryRadio.setOnClickListener(new TheoryClickListener(this));
        maleRadio.setChecked(true);
        practiceRadio.setChecked(true);
    }

    @Override
    public void onClick(View view) {
        if (view == rightButton) {
            String name = nameInput.getText().toString().trim();
            if (StringUtils.isEmpty(name)) {
                showToast("请输入教练姓名");
                return;
            }
            new RemoteAreaApi().submitItemAsync(schoolId, name, subjectType, gender, new SubmitCoachCallback(this));
        } else {
            super.onClick(view);
        }
    }

    @Override
    public String getStatName() {
        return "提交教练";
    }
}
