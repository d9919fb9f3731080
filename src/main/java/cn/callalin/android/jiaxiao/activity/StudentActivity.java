package cn.callalin.android.jiaxiao.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.List;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.jiaxiao.DrawableIds;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.api.JiaxiaoApi;
import cn.callalin.android.jiaxiao.api.StudentListCallback;
import cn.callalin.android.jiaxiao.entity.StudentEntity;
import cn.callalin.android.jiaxiao.view.ViewSwitcher;

/**
 * The students who set this school as theirs, 28 a page; scrolling to the end loads the next page.
 * Switcher children: 0 grid, 1 loading, 2 no network.
 */
public class StudentActivity extends BaseTitleActivity {
    long schoolId;
    GridView gridView;
    ViewSwitcher switcher;
    ItemAdapter adapter;
    DisplayImageOptions avatarOptions;
    final List<StudentEntity> students = new ArrayList<StudentEntity>();
    int page = 1;
    boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.activity_student);
    }

    @Override
    public void initViews() {
        schoolId = getIntent().getLongExtra("__school_id__", 0);
        centerTitleContainer();
        setTitleText("学员");
        setSubTitleText(getIntent().getStringExtra("__school_name__"));
        avatarOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .showImageOnLoading(DrawableIds.jiaxiao__ic_default_head)
                .showImageForEmptyUri(DrawableIds.jiaxiao__ic_default_head)
                .showImageOnFail(DrawableIds.jiaxiao__ic_default_head)
                .displayer(new RoundedBitmapDisplayer(100)).build();
    }

    @Override
    public void initData() {
        gridView = (GridView) findViewById(ViewIds.student_grid_view);
        switcher = (ViewSwitcher) findViewById(ViewIds.student_switcher);
        adapter = new ItemAdapter(this, students);
        gridView.setAdapter(adapter);
        gridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (scrollState == SCROLL_STATE_IDLE && view.getLastVisiblePosition() >= students.size() - 1
                        && !loading && page <= StudentEntity.totalPage) {
                    loadPage();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            }
        });
        switcher.setDisplayedChild(1);
        loadPage();
    }

    private void loadPage() {
        loading = true;
        final int requested = page;
        AppConfig.execute(new Runnable() {
            @Override
            public void run() {
                JiaxiaoApi.getMyJiaxiaoList(schoolId, requested, new StudentListCallback() {
                    @Override
                    public void onNoNetwork() {
                        loading = false;
                        setState(2);
                    }

                    @Override
                    public void onError(String error) {
                        loading = false;
                        showToast(error);
                    }

                    @Override
                    public void onStudents(final List<StudentEntity> list) {
                        AppConfig.post(new Runnable() {
                            @Override
                            public void run() {
                                students.addAll(list);
                                adapter.notifyDataSetChanged();
                                switcher.setDisplayedChild(0);
                                page = requested + 1;
                                loading = false;
                            }
                        });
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
    public String getStatName() {
        return "驾校学员";
    }
}
