/*
 * Holds one outsideStatistics entry from an advert's JSON: its trackMode and its online and
 * offline tracking strings. AdvertRequester.parseAdverts fills it, using empty strings for missing
 * keys.
 */
package cn.callalin.android.sdk.advert.request;

public class StatisticItem {
    String trackMode;
    String onlineTrack;
    String offlineTrack;

    public String getTrackMode() {
        return trackMode;
    }

    public void setTrackMode(String mode) {
        this.trackMode = mode;
    }

    public String getOnlineTrack() {
        return onlineTrack;
    }

    public void setOnlineTrack(String onlineTrack) {
        this.onlineTrack = onlineTrack;
    }

    public String getOfflineTrack() {
        return offlineTrack;
    }

    public void setOfflineTrack(String offlineTrack) {
        this.offlineTrack = offlineTrack;
    }
}
