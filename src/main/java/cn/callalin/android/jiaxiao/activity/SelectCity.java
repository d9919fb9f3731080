package cn.callalin.android.jiaxiao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks the city whose schools the driving-school screens show, from core's city list
 * (core/data/city.code2name.txt), and hands its name and code back as "select_city_result" and
 * "select_city_code_result". The app's own city setting is left as it is.
 */
public class SelectCity extends BaseTitleActivity implements AdapterView.OnItemClickListener {
    private final List<String> cityCodes = new ArrayList<String>();
    private final List<String> cityNames = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.activity_select_city);
    }

    @Override
    public void initViews() {
        centerTitleContainer();
        setTitleText("选择城市");
        TextView currentCity = (TextView) findViewById(ViewIds.select_city_current_city);
        currentCity.setText("当前城市：" + getIntent().getStringExtra("extra_city_name"));
    }

    @Override
    public void initData() {
        // Each line is "code:name"; lines starting with # are comments.
        for (String line : FileUtils.readLines(null, "core/data/city.code2name.txt")) {
            String[] codeName = line.split(":");
            if (!line.startsWith("#") && codeName.length == 2) {
                cityCodes.add(codeName[0]);
                cityNames.add(codeName[1]);
            }
        }
        ListView cityList = (ListView) findViewById(ViewIds.lv_listview);
        cityList.setAdapter(new ArrayAdapter<String>(this, LayoutResIds.item_list_school_area, ViewIds.item_list_school_area_name, cityNames));
        cityList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent result = new Intent();
        result.putExtra("select_city_result", cityNames.get(position));
        result.putExtra("select_city_code_result", cityCodes.get(position));
        setResult(RESULT_OK, result);
        finish();
    }

    @Override
    public String getStatName() {
        return "选择城市";
    }
}
