/*
 * Wrapper that lets UserCenter.refreshProgress be posted as a Runnable.
 */
package com.zenranix.jiakao.android;

class UserCenterRefreshRunnable implements Runnable {

  final UserCenter userCenter;

  UserCenterRefreshRunnable(UserCenter userCenter) {
    this.userCenter = userCenter;
  }

  @Override
  public void run() {
    userCenter.refreshProgress();
  }
}
