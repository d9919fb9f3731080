/*
 * Shows favourite entries in a pull-to-refresh list driven by FavorListPresenter. afterViews
 * creates the presenter before wiring the list. It then loads through reset when the network is
 * available, or reload when it is not, and onRestart repeats that choice when the screen returns.
 * Pull gestures only set the empty-hint flag and a fetch direction on the presenter. Tapping a row
 * opens its topic, and the long-press menu deletes a favourite through the presenter.
 */
package cn.callalin.android.community.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.community.adapter.FavorAdapter;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.controller.FavorListPresenter;
import cn.callalin.android.community.db.entity.FavorEntity;
import cn.callalin.android.core.annotation.AfterViews;
import cn.callalin.android.core.annotation.Click;
import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.annotation.ViewById;
import cn.callalin.android.core.config.InterceptorActivity;
import cn.callalin.android.core.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * @类描述 我的收藏
 * ( 依赖于 {InterceptorActivity}
 */
@ContentView(resName = "activity_my_favor")
public class MyFavorActivity extends InterceptorActivity implements AdapterView.OnItemClickListener, OnRefreshListener2 {

    /**
     * Created in afterViews and used by the refresh callbacks, the context menu and onRestart.
     */
    private FavorListPresenter favorController;

    @ViewById(resName = "btn_back")
    private ImageButton btnBack;
    @ViewById(resName = "list_view")
    public PullToRefreshListView refreshView;
    public ListView favorList;
    public FavorAdapter favorAdapter;
    @ViewById(resName = "tv_not_data")
    public TextView tvNotData;

    private void initListView() {
        // Mode.BOTH lets the list be pulled from either end, and this activity is the listener for
        // both directions.
        refreshView.setMode(PullToRefreshBase.Mode.BOTH);
        refreshView.setOnRefreshListener(this);
        favorList = refreshView.getRefreshableView();
        // A transparent selector suppresses row highlighting on press.
        favorList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        favorList.setCacheColorHint(0);
        favorList.setDivider(new ColorDrawable(Color.parseColor("#DADADA")));
        favorList.setDividerHeight(1);
        favorAdapter = new FavorAdapter();
        favorList.setAdapter(favorAdapter);
        favorList.setOnItemClickListener(this);
        // Long-press menu choices are handled in onContextItemSelected.
        favorList.setOnCreateContextMenuListener(new FavorContextMenuListener(this));
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase prtb) {
        // Pulling down asks for newer entries and pulling up for older ones; both keep the empty
        // hint enabled.
        favorController.setShowEmptyHint(true);
        favorController.setDirection(FetchMoreDirection.Newer);
        logEvent("\u4e0b\u62c9\u5237\u65b0");
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase prtb) {
        favorController.setShowEmptyHint(true);
        favorController.setDirection(FetchMoreDirection.Older);
        logEvent("\u4e0a\u62c9\u66f4\u591a");
    }

    @Override
    public String getStatName() {
        return "\u6211\u7684\u6536\u85cf";
    }

    /**
     * Empty body, so every logEvent call in this class has no effect.
     */
    public void logEvent(String s) {
        // do nothing;
    }

    @AfterViews
    public void afterViews() {
        favorController = new FavorListPresenter(this);
        initListView();
        // With a network connection the presenter resets; without one it reloads, the same choice
        // onRestart makes.
        if (StringUtils.isNetworkAvailable()) {
            favorController.reset();
        } else {
            favorController.reload();
        }
    }

    @Click(resName = {"btn_back", "btn_edit"})
    public void onClickListener(View v) {
        // Bound to both btn_back and btn_edit, but only the back button's id leads to an action.
        if (v.getId() == btnBack.getId()) {
            logEvent("\u70b9\u51fb \u9000\u51fa");
            finish();
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        switch (item.getGroupId()) {
            case 1:
                logEvent("\u70b9\u51fb \u5220\u9664\u6536\u85cf");
                AdapterView.AdapterContextMenuInfo adapterContextMenuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
                // The menu position is reduced by one before indexing the adapter, so menu
                // position 1 maps to adapter item 0; onItemClick instead reads the row through
                // getItemAtPosition with the raw position.
                FavorEntity favor = favorAdapter.getItem(adapterContextMenuInfo.position - 1);
                favorController.deleteFavor(favor);
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long l) {
        // The row's FavorEntity supplies the topic id passed to the topic screen.
        FavorEntity favor = (FavorEntity) adapterView.getItemAtPosition(position);
        Intent intent = new Intent(this, TopicActivity.class);
        intent.putExtra("topicId", favor.getTopicId());
        startActivity(intent);
        logEvent("\u70b9\u51fb \u8fdb\u5165\u5e16\u5b50\u8be6\u60c5");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        if (StringUtils.isNetworkAvailable()) {
            favorController.reset();
        } else {
            favorController.reload();
        }
    }
}
