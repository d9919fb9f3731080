package cn.callalin.android.community.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.community.adapter.ZanListAdapter;
import cn.callalin.android.community.api.fetch.FetchMoreDirection;
import cn.callalin.android.community.controller.ZanListPresenter;
import cn.callalin.android.core.config.InterceptorActivity;

/**
 * Who liked a topic (extras "topicId", "zanCount"): the likers from the server through
 * ZanListPresenter; scrolling to the end loads older likes.
 */
public class ZanListActivity extends InterceptorActivity {
    private ZanListAdapter zanAdapter;
    private ZanListPresenter presenter;
    private View loadingView;
    private boolean loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.good);
        long topicId = getIntent().getLongExtra("topicId", -1);
        int zanCount = getIntent().getIntExtra("zanCount", 0);
        if (topicId == -1) {
            finish();
            return;
        }
        ((TextView) findViewById(ViewIds.title_tv)).setText(zanCount + "人赞过");
        findViewById(ViewIds.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadingView = findViewById(ViewIds.loading);
        ListView listView = (ListView) findViewById(ViewIds.good_list_view);
        zanAdapter = new ZanListAdapter(this);
        listView.setAdapter(zanAdapter);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (!loading && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    loading = true;
                    presenter.setFetchDirection(FetchMoreDirection.Older);
                    presenter.loadMore();
                }
            }
        });
        presenter = new ZanListPresenter(this, topicId);
        loading = true;
        loadingView.setVisibility(View.VISIBLE);
        presenter.refresh();
    }

    public ZanListAdapter getZanAdapter() {
        return zanAdapter;
    }

    public void finishLoading() {
        loadingView.setVisibility(View.GONE);
        loading = false;
    }

    @Override
    public String getStatName() {
        return "赞过的人";
    }
}
