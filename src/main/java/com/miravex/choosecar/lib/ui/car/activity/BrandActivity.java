package com.miravex.choosecar.lib.ui.car.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.miravex.choosecar.lib.R;
import com.miravex.choosecar.lib.base.BaseActivity;
import com.miravex.choosecar.lib.base.PinnedMainAdapter;
import com.miravex.choosecar.lib.data.Constants;
import com.miravex.choosecar.lib.data.ExceptionMgr;
import com.miravex.choosecar.lib.entity.BrandEntity;
import com.miravex.choosecar.lib.internet.manager.CarMgr;
import com.miravex.choosecar.lib.ui.car.CarConstants;
import com.miravex.choosecar.lib.ui.car.adapter.BrandAdapter;
import com.miravex.choosecar.lib.ui.car.adapter.CarSearchAdapter;
import com.miravex.choosecar.lib.ui.car.entity.CarSearchResultEntity;
import com.miravex.choosecar.lib.ui.car.view.SeriesListView;
import com.miravex.choosecar.lib.widget.MyLetterListView;
import com.miravex.choosecar.lib.widget.MySlidingDrawer;
import com.miravex.choosecar.lib.widget.PinnedHeaderListView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Car brands by first letter, with the hot-series entry on top. Tapping a brand slides in the
 * series drawer; the letter bar jumps to a letter; the search box looks series up by keyword.
 */
public class BrandActivity extends BaseActivity implements
        MyLetterListView.OnTouchingLetterChangedListener {

    private static final String HOT_LETTER = "热";

    private PinnedHeaderListView lvbrand;
    private PinnedMainAdapter brandMainAdapter;
    private BrandAdapter brandAdapter;
    private ArrayList<BrandEntity> brandList = new ArrayList<BrandEntity>();
    private Map<String, ArrayList<BrandEntity>> brandMap = new LinkedHashMap<String, ArrayList<BrandEntity>>();
    private Map<String, Integer> letterPositions = new LinkedHashMap<String, Integer>();

    private MyLetterListView letterview;
    private TextView txttip;
    private MySlidingDrawer myDrawer;
    private SeriesListView seriesListView;
    private View loading;

    private EditText etSearch;
    private TextView tvcancel;
    private ListView lvSearch;
    private CarSearchAdapter searchAdapter;
    private ArrayList<CarSearchResultEntity> searchList = new ArrayList<CarSearchResultEntity>();

    private Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The site id the caller passes is written into every order.
        Constants.SITE_ID = getIntent().getIntExtra("siteId", Constants.SITE_ID);
        setContentView(R.layout.car_brand_activity);
    }

    @Override
    protected void FillStaticUI() {
        findViewById(R.id.ivback).setOnClickListener(onClick);
        loading = findViewById(R.id.loading1);
        loading.setVisibility(View.VISIBLE);

        lvbrand = (PinnedHeaderListView) findViewById(R.id.lvbrand);
        brandMainAdapter = new PinnedMainAdapter(this);
        brandAdapter = new BrandAdapter(this);
        brandAdapter.setList(brandList);
        brandMainAdapter.addChildAdatper(brandAdapter);
        lvbrand.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.pinnedlistheader, lvbrand, false));
        lvbrand.setAdapter(brandMainAdapter);
        lvbrand.setOnItemClickListener(onBrandClick);

        letterview = (MyLetterListView) findViewById(R.id.letterview);
        letterview.setOnTouchingLetterChangedListener(this);
        txttip = (TextView) findViewById(R.id.txttip);
        txttip.setVisibility(View.GONE);

        myDrawer = (MySlidingDrawer) findViewById(R.id.slidingdrawer);
        myDrawer.setView(findViewById(R.id.handle), findViewById(R.id.content));
        myDrawer.setVisibility(View.GONE);
        seriesListView = (SeriesListView) findViewById(R.id.lvseriesview);

        etSearch = (EditText) findViewById(R.id.etSearch);
        etSearch.addTextChangedListener(searchWatcher);
        tvcancel = (TextView) findViewById(R.id.tvcancel);
        tvcancel.setOnClickListener(onClick);
        tvcancel.setVisibility(View.GONE);
        lvSearch = (ListView) findViewById(R.id.lvSearch);
        searchAdapter = new CarSearchAdapter(this);
        searchAdapter.setList(searchList);
        lvSearch.setAdapter(searchAdapter);
        lvSearch.setOnItemClickListener(onSearchClick);
        lvSearch.setVisibility(View.GONE);
    }

    @Override
    protected void LoadData() throws ExceptionMgr {
        brandMap = CarMgr.getInstance().getBrandMap(false, false);
    }

    @Override
    protected void FillUI() {
        loading.setVisibility(View.GONE);
        brandList.clear();
        brandMainAdapter.clear();
        letterPositions.clear();
        ArrayList<String> letters = new ArrayList<String>();

        BrandEntity hot = new BrandEntity();
        hot.setBrandId(CarConstants.HOT_SELL_FLAG);
        hot.setBrandName("热销车");
        ArrayList<BrandEntity> hotList = new ArrayList<BrandEntity>();
        hotList.add(hot);

        Map<String, ArrayList<BrandEntity>> sections = new LinkedHashMap<String, ArrayList<BrandEntity>>();
        sections.put(HOT_LETTER, hotList);
        sections.putAll(brandMap);
        int position = 0;
        for (Map.Entry<String, ArrayList<BrandEntity>> entry : sections.entrySet()) {
            letters.add(entry.getKey());
            letterPositions.put(entry.getKey(), position);
            position += entry.getValue().size() + 1;
            brandList.addAll(entry.getValue());
            brandMainAdapter.addSection(entry.getKey(), entry.getValue().size());
        }
        brandMainAdapter.notifyDataSetChanged();
        letterview.setPy(letters);
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        Integer position = letterPositions.get(s);
        if (position != null) {
            lvbrand.setSelection(position);
        }
        txttip.setText(s);
        txttip.setVisibility(View.VISIBLE);
        handler.removeCallbacks(hideTip);
        handler.postDelayed(hideTip, 800);
    }

    private Runnable hideTip = new Runnable() {
        @Override
        public void run() {
            txttip.setVisibility(View.GONE);
        }
    };

    private AdapterView.OnItemClickListener onBrandClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object item = brandMainAdapter.getItem(position);
            if (item instanceof BrandEntity) {
                myDrawer.open();
                seriesListView.loadSeries(((BrandEntity) item).getBrandId());
            }
        }
    };

    /**
     * Each change of the keyword starts a lookup; a reply is shown only while its keyword is still
     * the one in the box.
     */
    private TextWatcher searchWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            final String kw = s.toString().trim();
            if (kw.length() == 0) {
                searchList.clear();
                searchAdapter.notifyDataSetChanged();
                lvSearch.setVisibility(View.GONE);
                tvcancel.setVisibility(View.GONE);
                return;
            }
            tvcancel.setVisibility(View.VISIBLE);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    List<CarSearchResultEntity> result = null;
                    try {
                        result = CarMgr.getInstance().getCarSearchResult(kw);
                    } catch (Exception e) {
                        result = null;
                    }
                    final List<CarSearchResultEntity> found = result;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!kw.equals(etSearch.getText().toString().trim())) {
                                return;
                            }
                            if (found == null) {
                                toastException();
                                return;
                            }
                            searchList.clear();
                            searchList.addAll(found);
                            searchAdapter.notifyDataSetChanged();
                            lvSearch.setVisibility(View.VISIBLE);
                        }
                    });
                }
            }).start();
        }
    };

    private AdapterView.OnItemClickListener onSearchClick = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            CarSearchResultEntity entity = searchList.get(position);
            Intent intent = new Intent(BrandActivity.this, SeriesSummaryActivity.class);
            intent.putExtra("seriesid", entity.getId());
            intent.putExtra("seriesname", entity.getName());
            intent.putExtra("from", SeriesSummaryActivity.From.searchPage);
            startActivity(intent);
        }
    };

    private View.OnClickListener onClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.ivback) {
                finish();
            } else if (v.getId() == R.id.tvcancel) {
                etSearch.setText("");
            }
        }
    };

    @Override
    public String getStatName() {
        return "车型库-品牌列表";
    }
}
