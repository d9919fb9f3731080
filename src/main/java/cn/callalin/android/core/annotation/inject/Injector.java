/*
 * Reflection-based injector for one target object. The constructor resolves a layout id from the
 * target's ContentView. Only when one resolves does it scan the declared fields and methods of the
 * target's class and of each superclass below stopClass, sorting annotated members into one list
 * per annotation. The host then calls createView to inflate, injectViews and bindClicks to wire
 * views found through the ViewFinder, invokeAfterViews, and injectExtras for extras, preferences
 * and services. It also calls the save, restore and activity-result methods at the matching
 * lifecycle points. All of these only walk the lists, so a target without a resolvable layout gets
 * nothing injected.
 */
package cn.callalin.android.core.annotation.inject;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import android.os.Vibrator;
import android.os.storage.StorageManager;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import cn.callalin.android.core.annotation.AfterViews;
import cn.callalin.android.core.annotation.Click;
import cn.callalin.android.core.annotation.ContentView;
import cn.callalin.android.core.annotation.Extra;
import cn.callalin.android.core.annotation.InstanceState;
import cn.callalin.android.core.annotation.OnActivityResult;
import cn.callalin.android.core.annotation.SharedPref;
import cn.callalin.android.core.annotation.SystemService;
import cn.callalin.android.core.annotation.ViewById;
import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.download.DownloadManager;
import cn.callalin.android.core.utils.Logger;
import cn.callalin.android.core.utils.StringUtils;

import java.io.Serializable;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Injector {


    /**
     * These lists are filled once by the constructor. A field carrying two of the known
     * annotations, for example Extra and ViewById, lands in both lists.
     */
    private List<AnnotatedField<Extra>> extraFields = new ArrayList<AnnotatedField<Extra>>();
    private List<AnnotatedField<InstanceState>> instanceStateFields = new ArrayList<AnnotatedField<InstanceState>>();
    private List<AnnotatedField<SharedPref>> sharedPrefFields = new ArrayList<AnnotatedField<SharedPref>>();
    private List<AnnotatedField<SystemService>> systemServiceFields = new ArrayList<AnnotatedField<SystemService>>();
    private List<AnnotatedField<ViewById>> viewByIdFields = new ArrayList<AnnotatedField<ViewById>>();
    private List<AnnotatedMethod<AfterViews>> afterViewsMethods = new ArrayList<AnnotatedMethod<AfterViews>>();
    private List<AnnotatedMethod<Click>> clickMethods = new ArrayList<AnnotatedMethod<Click>>();
    private List<AnnotatedMethod<OnActivityResult>> activityResultMethods = new ArrayList<>();
    /**
     * Exclusive bound of the hierarchy walk. The walk climbs by getSuperclass until it reaches
     * this class, so it has to be the target's class or one of its ancestors, and its own members
     * are never scanned.
     */
    private final Class<?> stopClass;
    /**
     * Looks views up by id for injectViews and bindClicks.
     */
    private ViewFinder finder;
    /**
     * Package-private so that MethodClickListener can invoke handler methods on the target.
     */
    final Object target;

    /**
     * Stays 0 until applyContentView resolves a positive id; while it is 0, createView returns
     * null.
     */
    private int layoutId;

    public Injector(Object target, Class<?> stopClass, ViewFinder finder) {
        this.target = target;
        this.stopClass = stopClass;
        this.finder = finder;
        // When no layout resolves, collection is skipped and every member list stays empty, which
        // turns all later calls into no-ops.
        if (applyContentView()){
            collectFields();
            collectMethods();
        }
    }

    private void collectFields() {
        Class<?> cls = target.getClass();
        List<Field> fields = new ArrayList<Field>();
        // Subclass fields are added first, then each superclass's fields in turn, up to but
        // excluding stopClass.
        while (cls != stopClass) {
            fields.addAll(Arrays.asList(cls.getDeclaredFields()));
            cls = cls.getSuperclass();
        }
        for (Field field : fields) {
            // getAnnotations returns only runtime-retained annotations. Any runtime annotation
            // that is not one of the five handled here, for example one from another library, is
            // logged and otherwise ignored.
            Annotation[] anns = field.getAnnotations();
            for (final Annotation ann : anns) {
                if (ann instanceof Extra) {
                    extraFields.add(new AnnotatedField<>(field, (Extra) ann));
                } else if (ann instanceof InstanceState) {
                    instanceStateFields.add(new AnnotatedField<>(field, (InstanceState) ann));
                } else if (ann instanceof SharedPref) {
                    sharedPrefFields.add(new AnnotatedField<>(field, (SharedPref) ann));
                } else if (ann instanceof SystemService) {
                    systemServiceFields.add(new AnnotatedField<>(field, (SystemService) ann));
                } else if (ann instanceof ViewById) {
                    viewByIdFields.add(new AnnotatedField<>(field, (ViewById) ann));
                } else {
                    Logger.error("HadesLee", "Unknown Annotation，field=" + field + ",annotation=" + ann);
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void collectMethods() {
        Class<?> cls = target.getClass();
        List<Method> methods = new ArrayList<Method>();
        // Same walk as collectFields. getDeclaredMethods includes private methods but not
        // inherited ones, which is why each class in the chain is visited.
        while (cls != stopClass) {
            methods.addAll(Arrays.asList(cls.getDeclaredMethods()));
            cls = cls.getSuperclass();
        }
        for (Method method : methods) {
            Annotation[] anns = method.getAnnotations();
            for (final Annotation ann : anns) {
                if (ann instanceof AfterViews) {
                    afterViewsMethods.add(new AnnotatedMethod<>(method, (AfterViews) ann));
                } else if (ann instanceof Click) {
                    clickMethods.add(new AnnotatedMethod<>(method, (Click) ann));
                } else if(ann instanceof OnActivityResult){
                    activityResultMethods.add(new AnnotatedMethod<>(method, (OnActivityResult) ann));
                }else {
                    Logger.error("HadesLee", "Unknown Annotation，method=" + method + ",annotation=" + ann);
                }
            }
        }
    }
    /**
     * 从 @ContentView 取得 layout 值，取到时才收集字段和方法
     */
    private boolean applyContentView() {
        // Only annotations on the target's class itself are seen, since ContentView is not marked
        // Inherited; a subclass of an annotated class needs its own ContentView.
        Annotation[] annotations = target.getClass().getAnnotations();
        boolean find = false;
        for (Annotation ann : annotations) {
            if (ann instanceof ContentView) {
                final ContentView annoLayout = (ContentView) ann;
                int id = AnnotationUtils.layoutId(AppConfig.getApplication(), target.getClass(),annoLayout);
                // A non-positive id leaves find false; the loop then goes on, in case another
                // ContentView instance follows.
                if(id>0){
                    layoutId = id;
                    find=true;
                    break;
                }
            } else {
                Logger.error("HadesLee", "Unknown Annotation，class=" + this.getClass() + ",annotation=" + ann);
            }
        }
        return find;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        if(layoutId>0){
            // Inflating with a null root applies no parent layout params and attaches nothing, so
            // the caller has to place the returned view itself.
            View view = inflater.inflate(layoutId,null);
            return view;
        }else{
            return null;
        }
    }

    //views注入
    public void injectViews(){
        if (StringUtils.isNotEmpty(viewByIdFields)) {
            for (AnnotatedField<ViewById> item : viewByIdFields) {
                final ViewById binding = item.annotation();
                Field field = item.field();

                // Id resolution order is the explicit value, then resName, then the field name in
                // snake case; for example, a field titleText falls back to id/title_text.
                int id = binding.value();
                String tempResName = binding.resName();
                if (id <= 0 && StringUtils.isNotEmpty(tempResName)) {
                    id = StringUtils.getResourceId(AppConfig.getApplication(), "id/" + tempResName);
                }
                if (id <= 0) {
                    //前两种没办法的话，使用当前变量名
                    tempResName = AnnotationUtils.resNameOf(field);
                    id = StringUtils.getResourceId(AppConfig.getApplication(), "id/" + tempResName);
                }
                // When no step yields a positive id, the field is left unchanged without any
                // error.
                if (id > 0) {
                    View view = finder.findView(id);
                    // A resolved id with no matching view aborts injection, and the fields after
                    // this one are not processed.
                    if (view == null) {
                        throw new NullPointerException(field.getName()+" has not view with it!");
                    }
                    try {
                        // setAccessible allows private fields to be written.
                        field.setAccessible(true);
                        field.set(target, view);
                    } catch (IllegalAccessException e1) {
                        throw new RuntimeException(e1);
                    }
                }
            }
        }
    }

    public void onActivityResult(int requestCode, int resultCode,
                                 Intent data) {
        //只在OK的情况下
        if(resultCode==Activity.RESULT_OK && StringUtils.isNotEmpty(activityResultMethods)){
            // Every method whose annotation value equals requestCode runs, so several handlers may
            // share one request code.
            for (AnnotatedMethod<OnActivityResult> entry:activityResultMethods){
                Method method = entry.method();
                OnActivityResult value = entry.annotation();
                // Handlers are matched on requestCode alone, and resultCode itself is never passed
                // to them.
                if(value.value()==requestCode) {
                    Class<?>[] parameters = method.getParameterTypes();
                    Object[] objs = new Object[parameters.length];
                    // Arguments are matched by parameter type, whatever their position. An Intent
                    // parameter gets data and an int parameter gets requestCode. Any other type
                    // stays null, and a primitive of another type then makes invoke fail, which is
                    // rethrown as RuntimeException.
                    for (int i = 0; i < objs.length; i++) {
                        Class<?> cls = parameters[i];
                        if (cls == Intent.class) {
                            objs[i] = data;
                        } else if (cls == int.class) {
                            objs[i] = requestCode;
                        }
                        //如果错误，让其默认为null
                    }
                    try {
                        // Made accessible first, so private handler methods can be invoked.
                        method.setAccessible(true);
                        method.invoke(target, objs);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }



    //恢复现场
    public void restoreInstanceState(Bundle savedInstanceState){
        // Expects a non-null bundle. Each field is read back under its own name, which is the key
        // saveInstanceState writes.
        if (StringUtils.isNotEmpty(instanceStateFields)) {
            for (AnnotatedField<InstanceState> item : instanceStateFields) {
                Field field = item.field();
                String name = field.getName();
                // A missing key gives null. That clears an object field, and it makes set throw
                // for a primitive field, which is rethrown as RuntimeException.
                Object obj =  savedInstanceState.get(name);

                try {
                    field.setAccessible(true);
                    field.set(target, obj);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Views are looked up through finder at call time, so ids whose views are not yet present get
     * no listener.
     */
    public void bindClicks() {
        if (StringUtils.isNotEmpty(clickMethods)) {
            for (AnnotatedMethod<Click> entry : clickMethods) {
                Click annotation = entry.annotation();
                Method method = entry.method();
                boolean hasView = false;
                Class<?>[] parameterTypes = method.getParameterTypes();
                // Only zero parameters or a single View parameter are accepted. Case 1 falls
                // through to case 0 after setting hasView, and any other signature is rejected
                // here at binding time rather than at click time.
                switch (parameterTypes.length) {
                    case 1:
                        if (parameterTypes[0] != View.class) {
                            throw new IllegalArgumentException("OnClick的方法，如果有参数必须是view，要么就不要有参数:" + method);
                        }
                        hasView = true;
                    case 0:
                        break;
                    default:
                        throw new IllegalArgumentException("onClick方法的方法声明有误：" + method);
                }
                // With Click's defaults, a method bucketClicked binds to id/bucket.
                int[] ids = AnnotationUtils.clickIds(AppConfig.getApplication(), method, annotation);
                for (int id : ids) {
                    View view = finder.findView(id);
                    // Ids with no view are skipped silently, unlike in injectViews, which throws.
                    // When two methods name the same view, the listener set last wins, because
                    // setOnClickListener replaces the previous one.
                    if (view != null) {
                        // Each view gets its own listener carrying the method and whether to pass
                        // the clicked view.
                        view.setOnClickListener(new MethodClickListener(this,hasView,method));
                    }
                }
            }
        }

    }



    //保存现场
    public void saveInstanceState( Bundle outState){
        if (StringUtils.isNotEmpty(instanceStateFields)) {
            for (AnnotatedField<InstanceState> item : instanceStateFields) {
                Field field = item.field();
                String name = field.getName();
                try {
                    field.setAccessible(true);
                    Object obj = field.get(target);
                    // Null values are not written, so restoreInstanceState later finds no key and
                    // sets the field to null.
                    if(obj!=null){
                        // Order matters: String and Boolean are themselves Serializable, so they
                        // are tested first to use the typed put methods. A boolean field arrives
                        // boxed and goes to putBoolean, an int field boxes to Integer and goes to
                        // putSerializable, and values of any other type are dropped silently.
                        if(obj instanceof String){
                            outState.putString(name,(String)obj);
                        }else if(obj instanceof Boolean){
                            outState.putBoolean(name,(Boolean)obj);
                        }
                        else if(obj instanceof Parcelable){
                            outState.putParcelable(name,(Parcelable)obj);
                        }else if(obj instanceof Serializable){
                            outState.putSerializable(name,(Serializable)obj);
                        }
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    //调用 @AfterViews 方法
    public void invokeAfterViews() {
        // Methods are called with no arguments: subclass methods before superclass ones, and
        // within one class in getDeclaredMethods order, which the JVM does not specify. A marked
        // method that takes parameters makes invoke throw, which is rethrown as RuntimeException.
        if (StringUtils.isNotEmpty(afterViewsMethods)) {
            for (AnnotatedMethod<AfterViews> entry : afterViewsMethods) {
                Method method = entry.method();
                method.setAccessible(true);
                try {
                    method.invoke(target);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }

    /**
     * Fills three kinds of fields in this order: bundle extras, shared preferences and system
     * services.
     */
    public void injectExtras(Bundle args) {
       // Only the extras step needs a non-null bundle; the preference and service steps below run
       // regardless.
       if(args!=null && StringUtils.isNotEmpty(extraFields)){
           for(AnnotatedField<Extra> item:extraFields){
               Extra extra = item.annotation();
               Field field = item.field();
               String key = extra.value();
               // An empty value() falls back to the field name, so Extra on a field userId reads
               // the key userId.
               if(StringUtils.isEmpty(key)){
                   key = field.getName();
               }

               Class<?> cls = field.getType();

               Object obj =  args.get(key);
               try {
                   // A missing key or null value leaves a primitive field at its current value
                   // instead of throwing, while an object field is overwritten with null. A value
                   // whose type does not fit the field makes set throw, which is rethrown as
                   // RuntimeException.
                   if(obj==null && cls.isPrimitive()){
                       continue;
                   }
                   field.setAccessible(true);
                   field.set(target,obj);
               } catch (Exception e) {
                   throw new RuntimeException(e);
               }
           }
       }

        if (StringUtils.isNotEmpty(sharedPrefFields)) {
            for(AnnotatedField<SharedPref> item:sharedPrefFields){
                Field field = item.field();
                SharedPref extra = item.annotation();
                String key = extra.value();
                if(StringUtils.isEmpty(key)){
                    key = field.getName();
                }
                // The key is prefixed with the fully qualified class name: a field with key prefs
                // on class a.b.Home opens the file a.b.Home_prefs, so equal keys in different
                // classes get separate files.
                key = target.getClass().getName()+"_"+key;

                // The file is opened from the application context with the annotation's mode,
                // which is MODE_PRIVATE unless the annotation sets another.
                SharedPreferences obj = AppConfig.getApplication().getSharedPreferences(key,extra.mode());
                try {
                    field.setAccessible(true);
                    field.set(target, obj);
                } catch (IllegalAccessException e) {
                   throw new RuntimeException(e);
                }
            }
        }

        if(StringUtils.isNotEmpty(systemServiceFields)){
            for(AnnotatedField<SystemService> item:systemServiceFields){
                Field field = item.field();
                Class<?> cls = field.getType();

                Object obj = null;
                // The service is chosen by comparing the field's declared type exactly, so a field
                // of any type not listed here matches no branch and keeps obj as null.
                if(cls==WindowManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.WINDOW_SERVICE);
                }else if(cls==LayoutInflater.class){
                    obj = AppConfig.getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                }
                else if(cls==ActivityManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
                }else if(cls==PowerManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.POWER_SERVICE);
                }else if(cls==AlarmManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.ALARM_SERVICE);
                }else if(cls==NotificationManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
                }else if(cls==KeyguardManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.KEYGUARD_SERVICE);
                }else if(cls== LocationManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.LOCATION_SERVICE);
                }else if(cls==SensorManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.SENSOR_SERVICE);
                }else if(cls==StorageManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.STORAGE_SERVICE);
                }else if(cls==Vibrator.class){
                    obj = AppConfig.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
                }else if(cls== ConnectivityManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
                }else if(cls==WifiManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.WIFI_SERVICE);
                }else if(cls==AudioManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.AUDIO_SERVICE);
                }else if(cls==TelephonyManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
                }
                else if(cls== InputMethodManager.class){
                    obj = AppConfig.getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                }else if(cls==DownloadManager.class){
                    // The framework's own download manager, not the platform download service.
                    obj  = DownloadManager.getInstance();
                }

                // The assignment happens even when obj is null, which clears the field.
                try {
                    field.setAccessible(true);
                    field.set(target,obj);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }

            }
        }





    }


}
