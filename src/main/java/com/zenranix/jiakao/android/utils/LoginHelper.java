/*
 * Starts account login only when the network is available; otherwise it shows a toast saying login
 * failed because there is no network.
 */
package com.zenranix.jiakao.android.utils;

import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.share.auth.AccountManager;
import cn.callalin.android.share.auth.AccountType;

public class LoginHelper {

  public static void login() {
      if (!StringUtils.isNetworkAvailable()) {
        StringUtils.showToast("当前无网络，登录失败！");
      } else {
        AccountManager.getInstance().authorize(AccountType.Callalin, null);
      }
  }
}
