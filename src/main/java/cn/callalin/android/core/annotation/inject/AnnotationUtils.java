/*
 * Resolves Android resource ids for the injection annotations. A layout id comes from
 * ContentView's numeric value, else its resName, else the class name. Click ids come from Click's
 * ids, else its names, else the method name without a suffix. Every name goes through
 * StringUtils.getResourceId with a "layout/" or "id/" prefix, and derived names pass through
 * toSnakeCase first.
 */
package cn.callalin.android.core.annotation.inject;

import android.content.Context;

import cn.callalin.android.core.annotation.Click;
import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.utils.StringUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class AnnotationUtils
{
    public static int layoutId(Context context,Class<?> cls, ContentView annoLayout)
    {
        // Only a positive value counts as set; the default 0 falls through to the name lookup.
        if(annoLayout.value()>0){
            return annoLayout.value();
        }else{
            String resName = annoLayout.resName();
            if(StringUtils.isNotEmpty(resName)){
                return StringUtils.getResourceId(context, "layout/"+resName);
            }else{
                return  StringUtils.getResourceId(context, "layout/" + resNameOf(cls));
            }
        }
    }

	/**
	 * Uses getSimpleName, so the package is dropped: a class MainActivity gives main_activity, and
	 * a nested class contributes only its own name.
	 */
	public static String resNameOf(Class Class)
	{
		return toSnakeCase(Class.getSimpleName());
	}

	/**
	 * Inserts an underscore before each uppercase letter except one at index 0 and lowercases it:
	 * MainActivity becomes main_activity, and URLView becomes u_r_l_view.
	 */
	private static String toSnakeCase(String string) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < string.length(); i++) {
            char chr = string.charAt(i);
            if (Character.isUpperCase(chr)) {
                if (i != 0) {
                    sb.append("_");
                }
                sb.append(Character.toLowerCase(chr));
            } else {
                sb.append(chr);
            }
        }
        return sb.toString();
    }

	public static String resNameOf(Field field)
	{
		String fieldName = field.getName();
		
		return toSnakeCase(fieldName);
	}

	public static String resNameOf(Method method, String excludePostfix)
	{
		String methodName = method.getName();

		// The suffix is cut only when present: bucketClicked with "Clicked" gives bucket, while
		// onSave is kept whole and becomes on_save.
		if (methodName.endsWith(excludePostfix))
		{
			methodName = methodName.substring(0, methodName.length() - excludePostfix.length());
		}
		return toSnakeCase(methodName);
	}
	
	/**
	 * An array with several entries counts as set even if some of them are zero.
	 */
	private static boolean hasIds(int[] ids)
	{
		if (ids == null || ids.length < 1)
		{
			return false;
		}
		
		// a single non-positive id is treated as no value.
		if (ids.length == 1 && ids[0] <= 0)
		{
			return false;
		}
		
		return true;
	}
	
	private static boolean hasNames(String[] names)
	{
		if (names == null || names.length < 1)
		{
			return false;
		}
		
		// a single empty name is treated as no value.
		if (names.length == 1 && StringUtils.isEmpty(names[0]))
		{
			return false;
		}
		
		return true;
	}
	
	public static int[] clickIds(Context context, Method method, Click annotation)
	{
		return resolveIds(
				context, 
				annotation.value(), 
				annotation.resName(), 
				resNameOf(method, "Clicked"));
	}
	
	private static int[] resolveIds(Context context, int[] ids, String[] names, String defaultName)
	{
		// Explicit ids are returned exactly as given, without lookup. Names are consulted only
		// when ids are absent, and the method-derived name only when both are absent.
		if (!hasIds(ids))
		{
			if (hasNames(names))
			{
				ids = new int[names.length];
				for (int i=0;i<names.length;i++)
				{
					ids[i] = StringUtils.getResourceId(context, "id/"+names[i]);
				}
			} else
			{
				ids = new int[1];
				ids[0] = StringUtils.getResourceId(context, "id/"+defaultName);
			}
		}
		
		return ids;
	}

}
