/*
 * Personal-centre screen. It shows the best mock-exam score for subject one and subject four, plus
 * the user's nickname, gender, head portrait and school location, all read from UserSettings and
 * QuestionDao. onViewLoad wires the rows to onClick, which opens the nickname or gender dialog,
 * toggles the avatar panel or starts SelectCity. onResume re-reads the school text each time the
 * screen returns to the front. The question style read at load is written back on every resume and
 * on destroy, so settings always hold that value when this screen is left or shown again. onPause
 * pushes any pending exam records through ExamRecordSyncer.
 */
package com.zenranix.jiakao.android;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.synchronization.style.KemuStyle;

import com.zenranix.jiakao.android.data.ExamRecord;
import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.utils.ExamRecordSyncer;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;

public class UserInfo extends BaseHeaderActivity implements View.OnClickListener {

    /**
     * Intent extra key. A caller that omits it gets false in fromMoreActivity.
     */
    public static String intentFromMoreActivity = "intent_from_more_activity";

    /**
     * Question style captured once in onViewLoad and reapplied to settings in onResume and
     * onDestroy.
     */
    private int kemuStyle;
    View expandPanel;
    boolean fromMoreActivity;
    TextView nicknameText;
    TextView genderText;
    ImageView headImage;

    /**
     * The OK button's handling goes to NameSaveClickListener, which receives both the edit field
     * and the dialog. Because the dialog is cancelable, the back key closes it without touching
     * the OK path.
     */
    private void showNicknameDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        final View view = View.inflate(this, R.layout.exam_input_nickname, null);
        dialog.setContentView(view);
        final EditText nicknameEdit = (EditText) view.findViewById(R.id.nickname_edit);
        Button buttonOK = (Button) view.findViewById(R.id.btn_ok);
        buttonOK.setOnClickListener(new NameSaveClickListener(this, nicknameEdit, dialog));
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Returns before any setText when the school place is blank, so the view keeps whatever it
     * showed before. For the generic city names 市辖区 and 市辖县 the province is shown instead. For
     * example, province 北京, city 市辖区 and school X give "北京-X".
     */
    private void refreshSchoolText() {
        final UserSettings settings = MyApplication.getInstance().getSettings();
        String city = settings.getCity();
        final TextView schoolText = (TextView) findViewById(R.id.user_info_school_text);
        if(JiaKaoMiscUtils.isBlank(settings.getSchoolPlace())) {
            return;
        }

        if("市辖区".equals(city) || "市辖县".equals(city)) {
            schoolText.setText(settings.getProvince() + "-" + settings.getSchoolPlace());
        } else {
            schoolText.setText(city + "-" + settings.getSchoolPlace());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_info;
    }

    /**
     * When neither subject has a best record, both score lines are hidden. When only one has a
     * record, that row gets the full-rounded background, and the separator and the other row are
     * hidden. Each present record fills its own score, time and date texts and gets a click
     * listener bound to that record.
     */
    private void refreshScoreViews() {
        ExamRecord record1 = QuestionDao.loadBestExamRecord(KemuStyle.KEMU_1);
        ExamRecord record4 = QuestionDao.loadBestExamRecord(KemuStyle.KEMU_4);

        if(record1 == null && record4 == null) {
            findViewById(R.id.best_score_line).setVisibility(View.GONE);
            findViewById(R.id.user_info_score_line).setVisibility(View.GONE);
        } else {
            if(record1 != null) {
                findViewById(R.id.best_score_line).setVisibility(View.VISIBLE);
                findViewById(R.id.user_info_score_1).setVisibility(View.VISIBLE);
                if(record4 == null) {
                    findViewById(R.id.user_info_score_1).setBackgroundResource(R.drawable.list_item_cover_all2);
                    findViewById(R.id.score_line).setVisibility(View.GONE);
                    findViewById(R.id.user_info_score_2).setVisibility(View.GONE);
                }
                final TextView scoreText = (TextView) findViewById(R.id.user_info_score_text_1);
                final TextView timeText = (TextView) findViewById(R.id.user_info_time_text_1);
                final TextView datetext = (TextView) findViewById(R.id.user_info_data_text_1);
                scoreText.setText(record1.getScore() + "分");
                timeText.setText(record1.getUsedTime());
                String date = record1.getDate();
                // The date is shown only when it is exactly 16 characters long, and then as its
                // first 11 characters (indices 0 to 10) in parentheses. Any other length leaves
                // the date view as the layout set it.
                if(date.length() == 16) {
                    datetext.setText("(" + date.subSequence(0,11) + ")");
                }
                findViewById(R.id.user_info_score_1).setOnClickListener(new ExamRecordClickListener100(this, record1));
            }
            if(record4 != null) {
                findViewById(R.id.best_score_line).setVisibility(View.VISIBLE);
                findViewById(R.id.user_info_score_2).setVisibility(View.VISIBLE);
                if(record1 == null) {
                    findViewById(R.id.user_info_score_2).setBackgroundResource(R.drawable.list_item_cover_all2);
                    findViewById(R.id.score_line).setVisibility(View.GONE);
                    findViewById(R.id.user_info_score_1).setVisibility(View.GONE);
                }
                final TextView scoreText = (TextView) findViewById(R.id.user_info_score_text_2);
                final TextView timeText = (TextView) findViewById(R.id.user_info_time_text_2);
                final TextView datetext = (TextView) findViewById(R.id.user_info_data_text_2);
                scoreText.setText(record4.getScore() + "分");
                timeText.setText(record4.getUsedTime());
                String date = record4.getDate();
                if(date.length() == 16) {
                    datetext.setText("(" + date.subSequence(0,11) + ")");
                }
                findViewById(R.id.user_info_score_2).setOnClickListener(new ExamRecordClickListener200(this, record4));
            }
        }
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View self) {
        setTopTitle("个人中心");

        // Remembered here so onResume and onDestroy can restore it.
        kemuStyle = MyApplication.getInstance().getSettings().getQuestionStyle();

        Intent intent = getIntent();
        fromMoreActivity = intent.getBooleanExtra(intentFromMoreActivity, false);

        genderText = (TextView)findViewById(R.id.user_info_gender_text);
        nicknameText = (TextView) findViewById(R.id.user_info_nickname_text);
        refreshScoreViews();

        expandPanel = self.findViewById(R.id.user_info_expand_panel);
        headImage = (ImageView) self.findViewById(R.id.user_info_head_image);

        final View expandLine = self.findViewById(R.id.user_info_head_image_line);
        expandLine.setOnClickListener(this);

        final View nicknameLine = self.findViewById(R.id.user_info_nickname_line);
        nicknameLine.setOnClickListener(this);

        final View genderLine = self.findViewById(R.id.user_info_gender_line);
        genderLine.setOnClickListener(this);

        final View schoolLine = self.findViewById(R.id.user_info_school_line);
        schoolLine.setOnClickListener(this);

        final UserSettings settings = MyApplication.getInstance().getSettings();
        // Gender and nickname are written only when non-blank, so the layout's default text stays
        // for unset values.
        if(JiaKaoMiscUtils.isNotBlank(settings.getGender())) {
            genderText.setText(settings.getGender());
        }

        if(JiaKaoMiscUtils.isNotBlank(settings.getNickname())) {
            nicknameText.setText(settings.getNickname());
        }

        // Only positive ids map to a portrait resource. Zero or a negative id keeps the layout's
        // default image.
        final int headId = settings.getHeadImageId();
        if(headId > 0) {
            headImage.setImageResource(JiaKaoMiscUtils.getHeadPortraitResId(headId));
        }

        final GridView mygrid=(GridView)self.findViewById(R.id.my_grid_view);
        //为mygrid设置监听器->setOnItemClickListener,表示选中那个头像
        mygrid.setOnItemClickListener(new AvatarItemClickListener(this));
        //为mygrid指定内容adapter->setAdapter
        mygrid.setAdapter(new AvatarGridAdapter(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_info_head_image_line:
                // Each tap on the head-image row flips the avatar panel between GONE and VISIBLE.
                if(expandPanel.getVisibility() == View.GONE) {
                    expandPanel.setVisibility(View.VISIBLE);
                } else {
                    expandPanel.setVisibility(View.GONE);
                }
                break;
            case R.id.user_info_gender_line:
                showGenderDialog();
                break;
            case R.id.user_info_nickname_line:
                showNicknameDialog();
                break;
            case R.id.user_info_school_line:
                // SelectCity is started with a preselected location. It is province plus city
                // joined with no separator when they differ, otherwise the province alone. For
                // example, 广东 and 广州 give "广东广州", while 北京 and 北京 give "北京".
                final String province = MyApplication.getInstance().getSettings().getProvince();
                final String city = MyApplication.getInstance().getSettings().getCity();
                Intent intent = new Intent(this, SelectCity.class);
                intent.putExtra("__city_data_type__", 2);
                intent.putExtra("_mainPanel_", 1);
                intent.putExtra("__selected_province_city__",
                        JiaKaoMiscUtils.isNotEqual(city, province) ? province +city : province);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaves settings holding the question style that was current when the screen loaded.
        MyApplication.getInstance().getSettings().setQuestionStyle(kemuStyle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes the hardware back key through the header's left-button handler. It returns true
        // so the default back handling does not also run.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            doButtonLeft();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pending exam records are synced every time the screen leaves the foreground.
        ExamRecordSyncer.syncPendingRecords();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Settings are re-read on each resume, so a location changed while another screen was in
        // front appears on return.
        refreshSchoolText();
        MyApplication.getInstance().getSettings().setQuestionStyle(kemuStyle);
    }

    @Override
    public String getStatName() {
        return "个人信息界面";
    }
    /**
     * The single-element arrays act as mutable slots shared by SingleChoiceListener and
     * ChoiceConfirmListener, because a plain local could not be changed by both. The preselected
     * item is 0 only when the current text is exactly 男. Any other text, including empty,
     * preselects 女. Outside touches do not dismiss the dialog, so it closes only through its
     * button or the back key.
     */
    private void showGenderDialog() {
        final String[] GENDERS = new String[]{"男", "女"};
        final int[] selectedIdx = {0};
        final boolean[] hasSelectedType = {false};
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        int checkedIndex = "男".equals(genderText.getText().toString()) ? 0 : 1;
        builder.setTitle("请选择性别");
        builder.setSingleChoiceItems(GENDERS, checkedIndex, new SingleChoiceListener(this, selectedIdx, hasSelectedType));
        builder.setPositiveButton("确定", new ChoiceConfirmListener(this, hasSelectedType, GENDERS, selectedIdx));
        final AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
