/*
 * Decides whether to offer the user a sync, and shows the offer. checkAutoSync hands a
 * SyncCheckTask to AppConfig.execute only for a logged-in user whose prompt setting is on. That
 * task asks the server for changes and posts a SyncDialogTask, which calls showSyncDialog. In the
 * dialog the left button just closes it and the right opens SyncActivity; on close,
 * AutoSyncDismissListener reads the checkbox.
 */
package cn.callalin.android.synchronization;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountInfo;
import cn.callalin.android.share.auth.AccountManager;

import com.zenranix.jiakao.android.data.MyApplication;
import com.xue.xi.jkbt.R;

/**
 * 自动备份提示操作
 * <p/>
 * 检查是否需要自动备份
 */
public class AutoSyncPrompt {
    /**
     * 检查是否需要自动备份
     */
    public static void checkAutoSync() {
        AccountInfo account = AccountManager.getInstance().getCurrentAccount();
        boolean isLogined = account != null;
        if (isLogined && MyApplication.getInstance().getSettings().isShowAutoSyncDialog()) {
            AppConfig.execute(new SyncCheckTask());
        }
    }

    /**
     * 显示提示用户备份的对话框
     */
    static void showSyncDialog() {
        // The dialog is bound to AppConfig.currentActivity, so one must be set when this runs.
        final Dialog dialog = new Dialog(AppConfig.currentActivity, R.style.dialog);
        View view = View.inflate(AppConfig.getApplication(), R.layout.auto_sync_dialog, null);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.checkbox);
        view.findViewById(R.id.dialog_left_button).setOnClickListener(new DismissDialogListener(dialog));
        view.findViewById(R.id.dialog_right_button).setOnClickListener(new OpenSyncClickListener(dialog));
        dialog.setOnDismissListener(new AutoSyncDismissListener(checkBox));
        // Width is the screen width less 30dp, and -1 is MATCH_PARENT. If dipToPx(30) gives 90, a
        // 1080px screen yields 990px.
        dialog.setContentView(view, new ViewGroup.LayoutParams(FileUtils.getDisplayMetrics().widthPixels - StringUtils.dipToPx(30), -1));
        dialog.show();
    }
}
