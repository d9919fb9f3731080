/*
 * Lists the driving schools of one city and filters them by a typed name. init reads the city,
 * province, code, step and panel value from the intent and loads the schools for that code,
 * placing a "未报考驾校" entry first. initViews wires the search field, the add-school button and the
 * list. closeSelf broadcasts "select_city_close_self", the action both city screens register
 * receivers for, and then finishes. Destroying the screen re-enables database auto close, releases
 * the database and runs InitAppRunnable in the background. Every pause calls broadcastJiaxiao.
 */
package com.zenranix.jiakao.android;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenranix.jiakao.android.database.QuestionDatabase;
import com.zenranix.jiakao.android.utils.JiaKaoMiscUtils;
import com.xue.xi.jkbt.R;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectDriveSchool extends BaseHeaderActivity {

    ListView schoolListView;
    EditText searchInput;
    int mainPanel;
    View emptyView;
    View mainPanelView;
    String city;
    TextView hintText;
    SchoolListAdapter schoolAdapter;
    List<DriveSchoolItem> allSchools;
    List<DriveSchoolItem> filteredSchools;
    String province;
    private int step;
    String cityCode;

    private void init() {
        Intent intent = getIntent();
        step = intent.getIntExtra("intent_step", 1);
        cityCode = intent.getStringExtra("city_code");
        province = intent.getStringExtra("intent_province");
        mainPanel = intent.getIntExtra("_mainPanel_", 0);
        city = intent.getStringExtra("intent_city");
        setTopTitle(city + "选择驾校");

        filteredSchools = new ArrayList<>();
        allSchools = QuestionDatabase.getJiaxiaoList(cityCode);
        DriveSchoolItem other = new DriveSchoolItem("未报考驾校");
        // The placeholder gets id "-1" and type -1 and is inserted at index 0, so allSchools holds
        // at least one item.
        other.id = "-1";
        other.type = -1;
        allSchools.add(0, other);

        // The adapter starts on an empty list; initList fills it with allSchools after attaching
        // it to the list view.
        schoolAdapter = new SchoolListAdapter(this, this, new ArrayList<DriveSchoolItem>());
    }

    final void filterSchools(String value) {
        // A blank query returns without clearing, so filteredSchools keeps its previous result.
        // Matching is a case-sensitive substring test on name: query "ab" keeps "xab" but not
        // "AB".
        if (!StringUtils.isBlank(value)) {
            filteredSchools.clear();
            for (DriveSchoolItem m : allSchools) {
                if (m.name.contains(value))
                    filteredSchools.add(m);
            }
        }
    }

    private void initViews() {
        findViewById(R.id.focus_view).requestFocus();
        initSearch();
        Button hintButton = (Button) findViewById(R.id.add_new_school);
        // Step 1 hides the add-school button; the city screens pass step 2, which wires it to
        // SchoolConfirmClickListener.
        if (getIntent().getIntExtra("intent_step", 1) == 1)
            hintButton.setVisibility(View.GONE);
        else
            hintButton.setOnClickListener(new SchoolConfirmClickListener(this));

        emptyView = findViewById(R.id.empty_view);
        mainPanelView = findViewById(R.id.main_panel);
        initList();
    }

    private void initSearch() {
        searchInput = (EditText) findViewById(R.id.select_auto_text);
        searchInput.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));
        hintText = (TextView) findViewById(R.id.hint_text);
    }

    private void initList() {
        schoolListView = (ListView) findViewById(R.id.my_list);
        schoolListView.setDivider(null);
        schoolListView.setOnItemClickListener(new SchoolItemClickListener(this));
        // A size of 1 means the database returned no schools and only the placeholder is present,
        // so a no-school image is added as a non-selectable footer.
        if (allSchools.size() == 1) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.jiaxiao__img_has_no_school2);
            imageView.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
            schoolListView.addFooterView(imageView, null, false);
        }
        schoolListView.setAdapter(schoolAdapter);
        schoolAdapter.updateList(allSchools);
    }


    final void closeSelf() {
        // Sent before finish; both city screens listen for this action while they are registered.
        sendBroadcast(new Intent("select_city_close_self"));
        finish();
    }

    // 在页面上叠加一个输入驾校名的对话框
    final void showAddSchoolDialog() {
        final RelativeLayout baseLayoutMainPanel = (RelativeLayout) findViewById(R.id.base_layout_main_panel);
        final View rabbit_dialog_layout = View.inflate(this, R.layout.rabbit_dialog_default_view,
                null);
        // 0x5f000000 is black at alpha 0x5f (95 of 255), giving a translucent backdrop. Clicking
        // it runs RemoveViewClickListener with the panel and this overlay.
        rabbit_dialog_layout.setBackgroundColor(0x5f000000);
        rabbit_dialog_layout.setOnClickListener(new RemoveViewClickListener(this, baseLayoutMainPanel, rabbit_dialog_layout));
        LinearLayout dialog_content_panel = (LinearLayout) rabbit_dialog_layout
                .findViewById(R.id.dialog_content_panel);
        // The content panel's first child is removed, and the name field takes index 0 in its
        // place.
        dialog_content_panel.removeViewAt(0);
        final EditText editText = new EditText(this);
        editText.setBackgroundResource(R.drawable.edit_comment_bg);
        editText.setPadding(StringUtils.dipToPx(8), 0, 0, 0);
        // The size is given in pixels from a dp conversion, so it scales like 13 dp.
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, StringUtils.dipToPx(13));
        editText.setTextColor(0xff373737);
        editText.setHint("请输入驾校名");
        LinearLayout.LayoutParams et_layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, StringUtils.dipToPx(30));
        et_layoutParams.leftMargin = StringUtils.dipToPx(15);
        et_layoutParams.topMargin = StringUtils.dipToPx(15);
        et_layoutParams.rightMargin = StringUtils.dipToPx(15);
        dialog_content_panel.addView(editText, 0, et_layoutParams);
        Button button_left = (Button) rabbit_dialog_layout.findViewById(R.id.button_left);
        Button button_right = (Button) rabbit_dialog_layout.findViewById(R.id.button_right);
        button_left.setText("取消");
        button_right.setText("确认");
        button_left
                .setOnClickListener(new RemoveViewClickListenerAlt(this, baseLayoutMainPanel, rabbit_dialog_layout));
        // The confirm listener receives the EditText that holds the typed name.
        button_right.setOnClickListener(new AddSchoolClickListener(this, editText));

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(FileUtils
                .getDisplayMetrics().widthPixels, FileUtils.getDisplayMetrics().heightPixels);
        // Sized to the full display in pixels so the overlay covers the base panel.
        baseLayoutMainPanel.addView(rabbit_dialog_layout, layoutParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.select_school;
    }

    @Override
    public String getStatName() {
        return "选择驾校";
    }

    @Override
    protected void onDestroy() {
        // Undoes the setAutoClose(false) made by the city screens, before the database is
        // released.
        QuestionDatabase.setAutoClose(true);
        QuestionDatabase.releaseDatabase();
        AppConfig.execute(new InitAppRunnable(this));
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs after super.onPause on every pause, not only when the screen is closing.
        JiaKaoMiscUtils.broadcastJiaxiao();
    }

    @Override
    protected void onViewLoad(Bundle savedInstanceState, View contentView) {
        super.onViewLoad(savedInstanceState, contentView);
        init();
        initViews();
    }
}
