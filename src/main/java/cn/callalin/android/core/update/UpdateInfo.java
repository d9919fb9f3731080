package cn.callalin.android.core.update;

/**
 * One answer of the app update server, as UpdateManager parses it.
 */
class UpdateInfo {
	String version;
	String title;
	String message;
	boolean forceUpdate;
	String fileSize;
	String trackUrl;
	String clickUrl;
	String cancelTrackUrl;
	String cancelClickUrl;
}
