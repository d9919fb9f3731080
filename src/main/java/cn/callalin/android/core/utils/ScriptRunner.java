package cn.callalin.android.core.utils;

class ScriptRunner implements Runnable {

    final UrlHandlerThread task;
    final String[] scripts;

    ScriptRunner(UrlHandlerThread task, String[] scripts) {
        this.task = task;
        this.scripts = scripts;
    }

    @Override
    public void run() {
        if (StringUtils.isNotEmpty(scripts[0]) && !task.host.activity.isFinishing()) {
            task.webView.loadUrl("javascript:" + scripts[0]);
        }
    }
}
