/*
 * Background thread that runs a one-time folder migration the first time it finds the marker
 * preference unset.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.core.utils.FileUtils;
import cn.callalin.android.core.utils.StringUtils;

import com.zenranix.jiakao.android.utils.JiaKaoDataUtils;

import java.io.File;

class FirstLaunchDataThread extends Thread {

    final MainController controller;

    FirstLaunchDataThread(MainController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        try {
            // The default of -1 means the marker was never written; the marker is written as 1 at
            // the end, so later launches skip this block.
            if (StringUtils.getIntPref("new_questions_first_login", "20140819", -1) == -1) {
                // 如果第一次启动
                File definedFavoriteFile = FileUtils.getExternalDir("jiakaobaodian-subjectTowVideo");
                File definedErrorFile = FileUtils.getExternalDir("jiakaobaodian-subjectTowVideo");

                // Migration runs only when one of the folders exists and has entries, and
                // postRefresh is called before either folder is migrated.
                if ((definedFavoriteFile != null && definedFavoriteFile.list().length > 0) ||
                        (definedErrorFile != null && definedErrorFile.list().length > 0)) {
                    controller.postRefresh();
                    JiaKaoDataUtils.migrateFolder(definedFavoriteFile);
                    JiaKaoDataUtils.migrateFolder(definedErrorFile);
                }

                // If anything above throws, for example list() returning null for a path that is
                // not a directory, the catch skips this write and the check runs again on the next
                // launch.
                StringUtils.putIntPref("new_questions_first_login", "20140819", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
