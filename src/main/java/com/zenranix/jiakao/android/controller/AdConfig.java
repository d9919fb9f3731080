/*
 * Holds the tuning values for the bottom banner advert as rates and durations in seconds,
 * including separate reload intervals for wifi and other networks. createDefault fills every
 * field, and isAdExpired combines the reload interval for the current network type with a
 * timestamp from the caller to decide whether a reload is due.
 */
package com.zenranix.jiakao.android.controller;

import cn.callalin.android.core.utils.StringUtils;

public class AdConfig {

    private double mistakeClickRate;            //误点率
    private int blackTimeDuration;             //黑名单时长，秒
    private int wifiReloadSeconds;             //wifi重载时间，秒
    private int otherReloadSeconds;            //其它网络重载时间，秒
    private int adValidDuration;                //广告有效时间
    private double loadAdRate;                  //拉新广告率

    /**
     * Builds a config with fixed values, which AdLoader.getConfig then overrides field by field
     * from remote JSON when that JSON parses.
     */
    public static AdConfig createDefault() {
        AdConfig config = new AdConfig();
        config.setMistakeClickRate(0.02);
        config.setBlackTimeDuration(86400);
        config.setWifiReloadSeconds(60);
        config.setOtherReloadSeconds(300);
        config.setAdValidDuration(60);
        config.setLoadAdRate(0.02);
        return config;
    }

    public void setMistakeClickRate(double mistakeClickRate) {
        this.mistakeClickRate = mistakeClickRate;
    }

    public void setBlackTimeDuration(int blackTimeDuration) {
        this.blackTimeDuration = blackTimeDuration;
    }

    /**
     * True once more than the reload interval has passed since lastRequestTime. Example: on "wifi"
     * with 60 seconds, a lastRequestTime of 1,000,000 gives an expiry of 1,060,000, so a clock
     * reading of 1,060,001 returns true. Any other network type uses otherReloadSeconds, and the
     * 1000L keeps the product in long arithmetic.
     */
    public boolean isAdExpired(long lastRequestTime) {
        String networkType = StringUtils.getNetworkType();
        long expiredTime = lastRequestTime + (("wifi".equals(networkType) ? wifiReloadSeconds : otherReloadSeconds) * 1000L);
        return System.currentTimeMillis() > expiredTime;
    }

    public double getMistakeClickRate() {
        return mistakeClickRate;
    }

    public void setLoadAdRate(double loadAdRate) {
        this.loadAdRate = loadAdRate;
    }

    public void setWifiReloadSeconds(int wifiReloadSeconds) {
        this.wifiReloadSeconds = wifiReloadSeconds;
    }

    public int getBlackTimeDuration() {
        return blackTimeDuration;
    }

    public void setOtherReloadSeconds(int otherReloadSeconds) {
        this.otherReloadSeconds = otherReloadSeconds;
    }

    public int getAdValidDuration() {
        return adValidDuration;
    }

    public void setAdValidDuration(int adValidDuration) {
        this.adValidDuration = adValidDuration;
    }

    public double getLoadAdRate() {
        return loadAdRate;
    }
}
