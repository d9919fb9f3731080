/*
 * Cache implementation holding a context and a map from string keys to weakly referenced
 * drawables; AppConfig.init creates it with the application.
 */
package cn.callalin.android.core.config;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class DrawableCache implements Cache {
	
	private Map<String, WeakReference<Drawable>> drawableCache = new HashMap<String, WeakReference<Drawable>>();
	private Context context;
	
	public DrawableCache(Context context) {
		this.context = context;
	}
}
