package cn.callalin.android.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.callalin.android.community.activity.HomePageActivity;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    @Before
    public void setUp() {
        Forum.setUp(null);
    }

    @Test
    public void homeShowsTheCitysBoards() throws Exception {
        HomePageActivity activity = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        ListView boards = (ListView) activity.findViewById(ViewIds.board_listview);
        Forum.until(() -> boards.getAdapter().getCount() > 1);
        android.view.View row = boards.getAdapter().getView(1, null, boards);
        assertEquals("科目一", ((TextView) row.findViewById(ViewIds.board_title)).getText().toString());
    }
}
