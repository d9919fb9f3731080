package com.zenranix.jiakao.android;

import android.view.View;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The illustration pages' popup: brightness kept on confirm, page and brightness restored on cancel. */
@RunWith(RobolectricTestRunner.class)
public class IllustrationTest {

    @Test
    public void jumpPopupKeepsOrRestoresPageAndBrightness() {
        AppRule.start();
        Illustration pages = Robolectric.buildActivity(Illustration.class).setup().get();
        AppRule.idle(2);
        assertEquals("1/2", pages.labelView.getText().toString());

        pages.labelView.performClick();
        AppRule.idle(2);
        View popup = pages.jumpPopup.getContentView();
        SeekBar brightness = popup.findViewById(R.id.practice_pop_seekbar_light);
        brightness.setProgress(30);
        assertEquals(0.3f, pages.getWindow().getAttributes().screenBrightness, 0.001f);
        popup.findViewById(R.id.practice_pop_button_confirm).performClick();
        assertEquals(0.3f, MyApplication.getInstance().getSettings().getProgress(), 0.001f);

        pages.labelView.performClick();
        AppRule.idle(2);
        ((RadioButton) popup.findViewById(R.id.radio_pop_jump)).setChecked(true);
        SeekBar jump = popup.findViewById(R.id.practice_pop_seekbar_jump);
        assertEquals(View.VISIBLE, jump.getVisibility());
        jump.setProgress(1);
        assertEquals("2/2", ((TextView) popup.findViewById(R.id.tv_practice_pop)).getText().toString());
        brightness.setProgress(80);
        popup.findViewById(R.id.practice_pop_button_cancel).performClick();
        AppRule.idle(2);
        assertEquals(0, pages.currentIndex);
        assertEquals("1/2", pages.labelView.getText().toString());
        assertEquals(0.3f, pages.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
