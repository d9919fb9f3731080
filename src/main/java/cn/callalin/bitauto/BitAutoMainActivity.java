/*
 * Sets up the main screen once its views are bound by reading launch extras, optionally showing a
 * promotional banner, and building a three-tab pager. initActivity is the @AfterViews entry point:
 * it may run a splash runnable, stores a city passed by name, decides the banner's visibility and
 * finally calls initPager. The banner's close button and the banner body both hide it, and the
 * body first opens a guide entrance. A result with request code 0 carries a chosen city to the
 * fragment in the third tab, so it depends on the tab order set in initPager.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.config.StatNameProvider;
import cn.callalin.android.wuhan.util.AssetBitmapUtil;
import cn.callalin.android.wuhan.widget.CustomScrollViewPager;
import cn.callalin.android.wuhan.widget.viewpagerindicator.TabFragment;
import cn.callalin.android.wuhan.widget.viewpagerindicator.TabFragmentAdapter;
import cn.callalin.android.wuhan.widget.viewpagerindicator.TabPageIndicatorCirle;
import cn.callalin.bitauto.area.CityManager;
import cn.callalin.bitauto.base.BaseTitleBarActivity;
import cn.callalin.bitauto.data.CityEntity;
import cn.callalin.bitauto.model.ParentApp;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

import com.solvino.qichebaojia.guide.BjEntrance;
import com.solvino.qichebaojia.guide.GuideManager;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(resName="bitauto_activity_main")
public class BitAutoMainActivity extends BaseTitleBarActivity
    implements StatNameProvider
{

    @ViewById
    TabPageIndicatorCirle indicator;
    @ViewById
    CustomScrollViewPager pager;
    @ViewById
    ImageButton ibtnClose;
    @ViewById
    FrameLayout flAd;
    @ViewById
    ImageView ivAd;
    @ViewById
    TextView tvAdText;
    /**
     * Assigned by BitAutoMainActivity_ in bindAnnotations, ahead of the view binding that leads to
     * initActivity.
     */
    @Pref
    BitAutoPrefs preferences;
    private TabFragmentAdapter pagerAdapter;
    /**
     * Starts true and mirrors the last value passed to setScrollable. It stays in step with the
     * pager only while that method is the way scrolling is changed.
     */
    boolean scrollable = true;

    public BitAutoMainActivity()
    {
    }

    private void initPager()
    {
        // The order in which fragments are added fixes the tab order and the indexes used
        // elsewhere.
        pagerAdapter = new TabFragmentAdapter(getSupportFragmentManager());
        List<TabFragment> list = new ArrayList<>();
        TabFragment obj = new BrandIndexFragmentImpl();
        obj.setTabTitle("\u54C1\u724C\u627E\u8F66");
        list.add(obj);
        obj = new SearchCarFragmentInjected();
        obj.setTabTitle("\u6761\u4EF6\u7B5B\u9009");
        list.add(obj);
        // Must stay third, because onActivityResult reads index 2 and casts it to
        // CutPriceFragment.
        obj = new CutPriceFragmentInjected();
        obj.setTabTitle("\u6700\u65B0\u964D\u4EF7");
        list.add(obj);
        pagerAdapter.setFragments(list);
        // The limit equals the tab count, 3, so every page stays loaded instead of being rebuilt
        // on swipes.
        pager.setOffscreenPageLimit(list.size());
        pager.setAdapter(pagerAdapter);
        indicator.setViewPager(pager);
        indicator.setOnPageChangeListener(new MainPageChangeListener(this));
    }

    public void setScrollable(boolean flag)
    {
        pager.setScrollable(flag);
        scrollable = flag;
    }

    @AfterViews
    void initActivity()
    {
        // An explicit parentApp extra replaces the static AppSettings value. Without the extra,
        // the earlier value stays, and both JKBD checks below use it.
        if (getIntent().hasExtra("parentApp"))
        {
            AppSettings.parentApp = (ParentApp)getIntent().getSerializableExtra("parentApp");
        }
        // The splash runnable runs only for JKBD, and only while the buyGuide preference is still
        // false.
        if (AppSettings.parentApp.equals(ParentApp.JKBD) && !preferences.buyGuide().get())
        {
            AppConfig.execute(new SplashRunnable(this));
        }
        initViews();
        // 1 is the portrait orientation constant.
        setRequestedOrientation(1);
        ImageLoaderHelper.init(this);
        String s = getIntent().getStringExtra("cityName");
        // A city name from the launch intent is applied only when no city is selected yet, so it
        // never replaces an existing selection. The prefix lookup result is saved as returned.
        if (!TextUtils.isEmpty(s) && CityManager.getInstance().getSelectedCity() == null)
        {
            CityEntity entity = CityManager.getInstance().findCityByPrefix(s);
            CityManager.getInstance().saveSelectedCity(entity);
        }
        // The banner is shown only when both conditions hold. Every other case hides it, so it
        // never keeps the visibility it had in the layout.
        if (AppSettings.parentApp.equals(ParentApp.JKBD) && GuideManager.getInstance().shouldShowGuide(BjEntrance.FOURTH))
        {
            ivAd.setImageBitmap(AssetBitmapUtil.loadAssetBitmap("bitauto_ad_01.dat"));
            tvAdText.setText(Html.fromHtml("<font color=\"#FFFFFF\">\u66F4\u591A\u62A5\u4EF7</font> <font color=\"#FF8756\">\u514D\u6D41\u91CF1\u79D2\u5B89\u88C5</font> <font color=\"#FFFFFF\">\u4E70\u8F66\u5B9D\u5178</font>"));
            flAd.setVisibility(View.VISIBLE);
        } else
        {
            flAd.setVisibility(View.GONE);
        }
        // Runs last, after the banner's visibility has been decided.
        initPager();
    }

    @Override
    public String getStatName()
    {
        return "\u6613\u8F66\u4E3B\u754C\u9762";
    }

    @Click
    void ibtnClose()
    {
        flAd.setVisibility(View.GONE);
    }

    @Click
    void flAd()
    {
        // Opens the same entrance that initActivity checks before showing the banner, then hides
        // the banner.
        GuideManager.getInstance().openEntrance(BjEntrance.FOURTH);
        flAd.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int i, int j, Intent intent)
    {
        // Handles only request code 0 with RESULT_OK (-1), passing the cityEntity extra to the
        // fragment at index 2. Every result still reaches super.
        if (i == 0 && j == -1)
        {
            CityEntity cityentity = (CityEntity)intent.getSerializableExtra("cityEntity");
            ((CutPriceFragment)pagerAdapter.getFragments().get(2)).setCity(cityentity);
        }
        super.onActivityResult(i, j, intent);
    }
}
