/*
 * Wires the dial-style order form on top of DialActivity: prefs, three views, a submit listener,
 * and thread hops for saving and for showing results. onCreate registers this activity with its
 * own OnViewChangedNotifier around the base onCreate, restores the previous notifier and then sets
 * the layout. That notification makes onViewChanged bind the two inputs and the button, attach the
 * listener and call afterViews. submitOrders queues a task on BackgroundExecutor and showResult
 * posts a runnable to the main looper; both are given this activity, and the static callSuper
 * methods let them reach the base versions.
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

public final class GetRealPriceDial2Activity_
    extends DialActivity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    /**
     * Main-looper handler created in the constructor; showResult posts through it.
     */
    private Handler mainHandler;

    public GetRealPriceDial2Activity_()
    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void initFromBundle(Bundle bundle)
    {
        // Created before super.onCreate, so the base onCreate can already see prefs.
        prefs = new BitAutoPrefs(this);
        // Lands on annotationHelper because onCreate made it current just before this call.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Let the helper runnables and tasks run the base implementation
    static void callSuperShowResult(GetRealPriceDial2Activity_ activity, String s, boolean flag)
    {
        activity.superShowResult(s, flag);
    }

    static void callSuperSubmitOrders(GetRealPriceDial2Activity_ activity, List list)
    {
        activity.superSubmitOrders(list);
    }

    @Override
    public void showResult(String s, boolean flag)
    {
        // The text and flag are captured in a runnable on the main looper; callable from the
        // submit task's thread, and it returns before the result is shown.
        mainHandler.post(new GetRealPriceDial2ResultRunnable(this, s, flag));
    }

    @Override
    public void submitOrders(List<Order> list)
    {
        // The order list goes to the queued task together with this activity; this method returns
        // without submitting anything itself.
        BackgroundExecutor.execute(new GetRealPriceDial2SaveOrdersTask(this, "", 0, "", list));
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        phoneEdit = (FormEditText)hasViews.findViewById(ViewIdRes.telEdit);
        nameEdit = (FormEditText)hasViews.findViewById(ViewIdRes.ameEdit);
        submitButton = (Button)hasViews.findViewById(ViewIdRes.commitButton);
        // A layout without commitButton leaves submitButton null; the check skips the listener but
        // afterViews still runs.
        if(submitButton != null)
            submitButton.setOnClickListener(new GetRealPriceDial2SubmitClickListener(this));
        afterViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initFromBundle(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Set after the earlier notifier is restored; the override notifies annotationHelper
        // directly, so onViewChanged still runs.
        setContentView(LayoutResources.bitauto_activity_get_real_price_dial);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Below SDK 5, the first non-repeated press of keycode 4, the back key, calls
        // onBackPressed before the base handler runs.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        // The base call comes first so the lookups find the new layout's views.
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
        // Calls the base method directly, on whatever thread the caller is on, skipping the
        // posting override.
        super.showResult(s, flag);
    }

    private void superSubmitOrders(List list)
    {
        // Runs the base submission on the calling thread; submitOrders only queues a task.
        super.submitOrders(list);
    }
}
