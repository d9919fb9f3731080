package cn.callalin.android.jiaxiao.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import java.util.List;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.LayoutResIds;
import cn.callalin.android.jiaxiao.ViewIds;
import cn.callalin.android.jiaxiao.entity.SchoolIntroEntity;
import cn.callalin.android.jiaxiao.model.SchoolData;
import cn.callalin.android.jiaxiao.remote.RemoteCourseApi;
import cn.callalin.android.jiaxiao.view.ViewSwitcher;

/**
 * A school's introduction as a web page. The school page hands over the introduction
 * ("extra_web_data"); the search list hands over the school ("__jiaxiao_extra_entity__"), whose
 * introduction is then loaded. Switcher children: 0 page, 1 loading, 2 nothing to show.
 */
public class SchoolIntroActivity extends BaseTitleActivity {
    WebView webView;
    ViewSwitcher switcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResIds.activity_jiaxiao_intro);
    }

    @Override
    public void initViews() {
        String name = getIntent().getStringExtra("__school_name__");
        SchoolIntroEntity school = (SchoolIntroEntity) getIntent().getSerializableExtra("__jiaxiao_extra_entity__");
        if (StringUtils.isEmpty(name) && school != null) {
            name = school.getName();
        }
        setTitleText(name == null ? "" : name);
    }

    @Override
    public void initData() {
        webView = (WebView) findViewById(ViewIds.school_intro_webview);
        switcher = (ViewSwitcher) findViewById(ViewIds.jiaxiao_intro_switcher);
        String html = getIntent().getStringExtra("extra_web_data");
        SchoolIntroEntity school = (SchoolIntroEntity) getIntent().getSerializableExtra("__jiaxiao_extra_entity__");
        if (StringUtils.isNotEmpty(html)) {
            showIntro(html);
        } else if (school != null) {
            switcher.setDisplayedChild(1);
            new RemoteCourseApi().fetchTimeAsync(school.getJiaxiaoId(), new cn.callalin.android.jiaxiao.api.SchoolDataCallback() {
                @Override
                public void onNoNetwork() {
                    showToast("网络不给力");
                }

                @Override
                public void onError(String error) {
                    showToast(error);
                }

                @Override
                public void onSchoolData(SchoolData schoolData) {
                    if (schoolData == null || schoolData.getSchoolDetails() == null) {
                        return;
                    }
                    final String intro = schoolData.getSchoolDetails().getIntroduction();
                    AppConfig.post(new Runnable() {
                        @Override
                        public void run() {
                            showIntro(intro);
                        }
                    });
                }
            });
        } else {
            switcher.setDisplayedChild(2);
        }
    }

    final void showIntro(String html) {
        if (StringUtils.isEmpty(html)) {
            switcher.setDisplayedChild(2);
        } else {
            switcher.setDisplayedChild(0);
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public String getStatName() {
        return "驾校简介";
    }
}
