package cn.callalin.android.community.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.community.LayoutRes;
import cn.callalin.android.community.ViewIds;
import cn.callalin.android.core.config.InterceptorActivity;

/**
 * The past events ("往期精彩活动"): the four event banners; a tap opens the event's topics
 * (HuoDongListActivity, activityId 1 to 4 in banner order, as on the discover page).
 */
public class HuoDongActivity extends InterceptorActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_huodong);
        ((TextView) findViewById(ViewIds.title_tv)).setText("往期精彩活动");
        findViewById(ViewIds.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ListView listView = (ListView) findViewById(ViewIds.list_view);
        listView.setAdapter(new HuoDongBannerAdapter(this));
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, HuoDongListActivity.class);
        intent.putExtra("activityId", (long) (position + 1));
        startActivity(intent);
    }

    @Override
    public String getStatName() {
        return "往期活动";
    }
}
