/*
 * Runs the owner's initModules on whichever thread executes it; CallalinApplication submits it to
 * AppConfig's pool.
 */
package cn.callalin.android.core.config;

/**
 * 在后台执行MucangApplication的模块初始化。
 * */
class StartupRunnable implements Runnable {

	final CallalinApplication owner;

	StartupRunnable(CallalinApplication owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.initModules();
	}

}
