/*
 * Guide screen that records in preferences that it has been seen and leads on to the info form.
 * Its button wording depends on whether a price range was already saved.
 */
package cn.callalin.bitauto;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;

import cn.callalin.android.core.utils.StatHelper;
import cn.callalin.bitauto.prefs.BitAutoPrefs;
import cn.callalin.bitauto.base.BaseTitleBarActivity;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EActivity(resName = "bitauto_activity_buy_car_guide")
public class BuyCarGuideActvity extends BaseTitleBarActivity {

    @Pref
    BitAutoPrefs prefs;
    @ViewById
    Button editButton;

    @AfterViews
    void onViewsReady() {
        // 记录已看过引导
        prefs.edit().buyGuide().put(true).apply();
        // A non-empty saved price range means the form was filled in before, so the button offers
        // editing instead.
        if (!TextUtils.isEmpty(prefs.priceRange().get())) {
            // 已经填写过信息，更改按钮文本
            editButton.setText("修改信息");
        }
    }

    @Override
    public String getStatName() {
        return "买车指导";
    }

    @Click
    void onFinishClick() {
        finish();
    }

    @Click
    void onNextClick() {
        // The event label uses the button's current text, so the label differs between first entry
        // and editing.
        StatHelper.trackEvent(BuyCarGuideActvity.this, "bitautoClick", "点击" + editButton.getText());
        Intent intent = new Intent(BuyCarGuideActvity.this, WriteInfoActivity_.class);
        startActivity(intent);
        // Finishing here keeps the guide out of the back stack once the form opens.
        BuyCarGuideActvity.this.finish();
    }
}
