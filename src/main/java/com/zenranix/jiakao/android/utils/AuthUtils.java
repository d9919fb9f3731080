package com.zenranix.jiakao.android.utils;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;

import com.zenranix.jiakao.android.data.MyApplication;
import com.zenranix.jiakao.android.data.UserSettings;
import com.zenranix.jiakao.android.database.QuestionDao;
import com.zenranix.jiakao.android.database.QuestionDatabase;

/**
 * The gate of intensive practice and statistics (an authorisation code), and the right / wrong /
 * undone counts those screens show.
 */
public class AuthUtils {

    public static boolean isAuthorized() {
        return MyApplication.getInstance().getSettings().isAlwaysAvailable();
    }

    /**
     * A code is accepted when it equals the one in the remote config (key jiakao_auth_code); an
     * accepted code unlocks intensive practice for good.
     */
    public static boolean checkAuthorized(String code) {
        Object expected = AppConfig.getConfigValue("jiakao_auth_code");
        if (expected == null || code == null || !code.trim().equals(String.valueOf(expected))) {
            return false;
        }
        UserSettings settings = MyApplication.getInstance().getSettings();
        settings.setStrengthenAvailable(true);
        settings.saveAll();
        return true;
    }

    /** Asks for the authorisation code. */
    public static void showInputCodeDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setTitle("请输入授权码");
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText input = new EditText(context);
        Button ok = new Button(context);
        ok.setText("确定");
        ok.setOnClickListener(new AuthCodeClickListener(input, context, dialog));
        layout.addView(input);
        layout.addView(ok);
        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Counts of the current subject: [answered right last time, answered wrong last time, not yet
     * answered].
     */
    public static int[] getPieChartData() {
        int right = 0;
        int wrong = 0;
        Cursor cursor = null;
        try {
            cursor = QuestionDao.getDatabase().rawQuery(
                    "select sum(case when is_last_error=1 then 0 else 1 end), sum(case when is_last_error=1 then 1 else 0 end) "
                            + "from question_remark where right_count+error_count>0 and kemustyle=? and carstyle=?",
                    new String[]{AppUtils.getKemuStyle().getKemuStyle(), AppUtils.getCarStyle().getCarStyle()});
            if (cursor.moveToNext()) {
                right = cursor.getInt(0);
                wrong = cursor.getInt(1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileUtils.closeCursor(cursor);
            QuestionDao.closeIfNeeded();
        }
        int undone = Math.max(0, QuestionDatabase.countAllQuestions() - right - wrong);
        return new int[]{right, wrong, undone};
    }
}
