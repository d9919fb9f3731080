/*
 * Lists a driving school's coaches grouped by initial letter, with a SideBar whose letter changes
 * jump the list to the matching section. initViews reads the school id and name from the Intent
 * and creates the RemoteAreaApi, CityManager and IndexComparator. initData binds the views and
 * calls loadNextPage, which uses coachService, so initViews must run before initData. loadNextPage
 * posts page state 1 and starts fetchItemAsync with a CoachLoadCallback. Loaded lists are shown
 * through showCoaches, which posts a CoachListUpdater via AppConfig.post. Tapping a coach opens
 * CommentActivity, and the submit button opens SubmitCoachActivity for the school.
 */
package cn.callalin.android.jiaxiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.adapter.CityManager;
import cn.callalin.android.jiaxiao.adapter.CoachSectionAdapter;
import cn.callalin.android.jiaxiao.adapter.IndexComparator;
import cn.callalin.android.jiaxiao.entity.CoachEntity;
import cn.callalin.android.jiaxiao.model.CoachItem;
import cn.callalin.android.jiaxiao.remote.RemoteAreaApi;
import cn.callalin.android.jiaxiao.storage.DataHelper;
import cn.callalin.android.jiaxiao.view.LetterChangeListener;
import cn.callalin.android.jiaxiao.view.SideBar;
import cn.callalin.android.jiaxiao.view.ViewSwitcher;
import cn.callalin.android.share.ShareManager;

import java.util.List;

/**
 * 驾校的教练列表
 * 根据字母分组显示，字母索引。
 */
public class CoachActivity extends BaseTitleActivity implements AdapterView.OnItemClickListener, LetterChangeListener {


    /**
     * 字母索引条拖动时的提示框
     */
    private TextView dialogText;

    /**
     * 城市数据管理
     */
    private CityManager cityManager;

    /**
     * 教练数据服务提供方
     */
    private RemoteAreaApi coachService;

    /**
     * 驾校ID
     */
    private long schoolId;

    /**
     * 教练列表ListView
     */
    ListView listView;

    /**
     * 教练信息列表
     */
    List<CoachItem> coachList;

    /**
     * 教练排序比较器
     */
    IndexComparator coachComparator;

    /**
     * 教练列表控件的适配器，带A-Z字母索引
     */
    CoachSectionAdapter letterIndexAdapter;

    /**
     * 字母索引条控件
     * A-Z的字母指示
     */
    SideBar sideBar;

    /**
     * 界面切换控制器
     */
    ViewSwitcher viewSwitcher;

    /**
     * 在主线程切换界面
     */
    void loadCoaches(int page) {
        // The page value is passed unchanged to CoachPageStateRunnable; loadNextPage passes 1
        // before starting the fetch.
        AppConfig.post(new CoachPageStateRunnable(this, page));
    }

    /**
     * 在主线程显示教练列表
     */
    void showCoaches(List<CoachEntity> coachList, final boolean fresh) {
        // The parameter coachList shadows the field of the same name. The list and the fresh flag
        // go to CoachListUpdater along with this activity.
        AppConfig.post(new CoachListUpdater(this, coachList, fresh));
    }

    @Override
    public void scrollToLetter(String letter) {
        //判断该字母在A-Z中的位置，定位到列表上该字母中第一条索引出现的地方
        int position = letterIndexAdapter.getPositionForSection(letter.charAt(0));
        // getPositionForSection returns -1 when no coach starts with the letter, and the list then
        // stays where it is. The letter must be non-empty, because only its first character is
        // looked up.
        if (position != -1) {
            listView.setSelection(position);
        }
    }

    /**
     * 加载驾校的所有教练
     */
    private void loadNextPage() {
        // The page state is posted before the request starts, so it is queued before any callback
        // result. Each call, including every tap on the no-network view, starts a new request.
        loadCoaches(1);
        coachService.fetchItemAsync(schoolId, new CoachLoadCallback(this));
    }

    @Override
    public void initData() {

        listView = (ListView) findViewById(ViewIds.lv_listview);
        viewSwitcher = (ViewSwitcher) findViewById(ViewIds.coach_switcher);
        dialogText = (TextView) findViewById(ViewIds.tv_dialog);

        sideBar = (SideBar) findViewById(ViewIds.sidebar);

        sideBar.setTextView(dialogText);//该处是sidebar在onTouchEvent中text的显示位置
        sideBar.setOnTouchingLetterChangedListener(this);
        listView.setOnItemClickListener(this);

        findViewById(ViewIds.no_net).setOnClickListener(this);
        // Both views route to onClick, which compares ids to decide between reloading and opening
        // the submit page.
        findViewById(ViewIds.select_coach_btn_submit).setOnClickListener(this);

        loadNextPage();
    }


    @Override
    public String getStatName() {
        return "";
    }

    @Override
    public void initViews() {

        // The school id defaults to 0 when the extra is missing. The school name may be null and
        // is shown as the subtitle.
        schoolId = getIntent().getLongExtra("__extra_school_id__", 0);
        String schoolTitle = getIntent().getStringExtra("__extra_school_name__");

        centerTitleContainer();
        setTitleText("");
        setSubTitleText(schoolTitle);

        // The right image button is the share entry point handled in onClick.
        showRightImageButton();

        //获取教练服务数据提供者
        coachService = new RemoteAreaApi();

        cityManager = CityManager.getInstance();

        coachComparator = new IndexComparator();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result that carries a "select_city_result" extra sets the right text, whatever the
        // request or result code.
        if (data != null && data.getExtras() != null) {
            setRightText(data.getExtras().getString("select_city_result"));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {


        int viewId = view.getId();
        if (viewId == ViewIds.no_net) {
            // 重新加载网络试试
            loadNextPage();
            return;
        }
        if (viewId == ViewIds.select_coach_btn_submit) {
            Intent intent = new Intent(this, SubmitCoachActivity.class);
            intent.putExtra("__extra_school_id__", schoolId);
            startActivity(intent);
            return;
        }
        // Sharing is compared by view reference rather than id, because rightImageButton comes
        // from the base class.
        if (view == rightImageButton) {
            ShareManager.getInstance().showShareDialog("", null, null);
            DataHelper.trackEvent("");
            return;
        }
        super.onClick(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.activity_select_coach);
    }

    @Override
    public void onItemClick(AdapterView<?> av, View view, int index, long id) {

        // The ListView position is used directly as the adapter index. A row whose wrapper holds
        // no coach shows a toast and opens nothing.
        CoachEntity coach = letterIndexAdapter.getCoach(index).getCoach();

        if (coach == null) {
            showToast("");
            return;
        }

        // The subtitle joins the coach's name and the area name looked up from the coach's jiaxiao
        // id; for example, name "王" and area "A" give "王-A".
        String coachName = coach.getName() + "-" + coachService.getAreaName(coach.getJiaxiaoId());
        long coachId = coach.getCoachId();

        // 跳转点评页面
        Intent intent = new Intent(this, CommentActivity.class);
        // Comment type 1 is sent together with the coach id under "__jiaxiao_extra_id__", so
        // CommentActivity receives the coach's id rather than the school's.
        intent.putExtra("__jiaxiao_extra_comment_type__", 1);
        intent.putExtra("", "");
        intent.putExtra("__jiaxiao_extra_sub_title__", coachName);
        intent.putExtra("__jiaxiao_extra_id__", coachId);
        startActivity(intent);

        DataHelper.trackEvent("");
    }
}
