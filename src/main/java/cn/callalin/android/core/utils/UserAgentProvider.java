package cn.callalin.android.core.utils;

public interface UserAgentProvider {
    String getUserAgent();
}
