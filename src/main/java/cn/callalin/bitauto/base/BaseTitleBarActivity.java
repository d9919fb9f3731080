/*
 * Base activity with a custom title bar. initViews binds the back button, the title text and the
 * action area. Both setTitle overloads write the custom title view as well as the window title.
 */
package cn.callalin.bitauto.base;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.bitauto.ViewIdRes;

/**
 * activity 带有标题栏的
 */
public abstract class BaseTitleBarActivity extends BaseFragmentActivity {

    private ImageButton backButton;
    private TextView titleView;
    private LinearLayout actionButtonsLayout;

    /**
     * Call after setting a layout that holds these ids and before any setTitle, because both
     * setTitle overloads write to titleView.
     */
    public void initViews() {
        backButton = (ImageButton) findViewById(ViewIdRes.ibtnBack);
        titleView = (TextView) findViewById(ViewIdRes.tvActionBarTitle);
        actionButtonsLayout = (LinearLayout) findViewById(ViewIdRes.llActionButtons);
        backButton.setOnClickListener(new BackButtonListener(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setTitle(int titleId) {
        titleView.setText(titleId);
        super.setTitle(titleId);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        super.setTitle(title);
    }

}
