/*
 * Adds view binding, a submit listener and thread switching to GetRealPriceDial2Activity, using
 * the same dial layout as GetRealPriceDial2Activity_. onCreate makes its own OnViewChangedNotifier
 * current while it creates prefs, registers itself and runs the base onCreate, then restores the
 * previous notifier and sets the layout. The resulting notification makes onViewChanged bind the
 * two inputs and the button and call afterViews. saveOrders queues a task on BackgroundExecutor
 * and showResult posts a runnable to the main looper, and the static callSuper methods give both a
 * way back into the base methods.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import cn.callalin.bitauto.entity.Order;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

import com.andreabaccega.widget.FormEditText;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GetRealPriceDialActivity_
    extends GetRealPriceDial2Activity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    /**
     * Bound to the main looper in the constructor so showResult can be called off the UI thread.
     */
    private Handler mainHandler;

    public GetRealPriceDialActivity_()
    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void initFromBundle(Bundle bundle)
    {
        // Set before the base onCreate runs, so prefs is non-null there and in afterViews.
        prefs = new BitAutoPrefs(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Let the helper runnables and tasks run the base implementation
    static void callSuperShowResult(GetRealPriceDialActivity_ activity, String s, boolean flag)
    {
        activity.superShowResult(s, flag);
    }

    static void callSuperSaveOrders(GetRealPriceDialActivity_ activity, List list)
    {
        activity.superSaveOrders(list);
    }

    @Override
    public void showResult(String s, boolean flag)
    {
        // Queues the message and flag for the main thread and returns at once, before anything is
        // shown.
        mainHandler.post(new GetRealPriceDialResultRunnable(this, s, flag));
    }

    @Override
    public void saveOrders(List<Order> list)
    {
        // Hands the order list and this activity to a queued task; nothing is saved on the calling
        // thread.
        BackgroundExecutor.execute(new GetRealPriceDialSaveOrdersTask(this, "", 0, "", list));
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        mobileInput = (FormEditText)hasViews.findViewById(ViewIdRes.telEdit);
        submitButton = (Button)hasViews.findViewById(ViewIdRes.commitButton);
        nameInput = (FormEditText)hasViews.findViewById(ViewIdRes.ameEdit);
        // Only the listener depends on the button being found; afterViews runs even if the layout
        // lacks commitButton.
        if (submitButton != null)
        {
            submitButton.setOnClickListener(new GetRealPriceDialSubmitClickListener(this));
        }
        // Runs after the three fields and the listener are set, and again on every later
        // setContentView call.
        afterViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // Registration in initFromBundle needs annotationHelper current; putting the previous
        // notifier back afterwards leaves global state as it was.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initFromBundle(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Triggers onViewChanged through the overridden setContentView below.
        setContentView(LayoutResources.bitauto_activity_get_real_price_dial);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // On SDK levels under 5, the first press of keycode 4, the back key, calls onBackPressed;
        // repeated events skip it, and super.onKeyDown runs in every case.
        if (SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
        {
            onBackPressed();
        }
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        // Base first, so onViewChanged looks ids up in the new layout.
        super.setContentView(i);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view)
    {
        super.setContentView(view);
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams layoutparams)
    {
        super.setContentView(view, layoutparams);
        annotationHelper.notifyViewChanged(this);
    }

    private void superShowResult(String s, boolean flag)
    {
        // Runs the base showResult on the caller's thread, skipping the posting override.
        super.showResult(s, flag);
    }

    private void superSaveOrders(List list)
    {
        // Runs the base save on the calling thread; saveOrders itself only queues a task.
        super.saveOrders(list);
    }
}
