package cn.callalin.android.jiaxiao;

/**
 * Callbacks stored and returned through ImageCacheManager's static listener accessors.
 */
public interface JiaxiaoListener {

	public void onLogin();
	
	public void onSetJiaxiao();
	
}
