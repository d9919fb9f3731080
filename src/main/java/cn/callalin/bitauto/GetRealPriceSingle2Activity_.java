/*
 * Connects the single-car real-price form to its views, two click handlers and the threads its
 * base class needs. onCreate makes its own OnViewChangedNotifier current while it creates prefs,
 * registers itself and runs the base onCreate, then restores the previous notifier and sets the
 * layout. The notification from setContentView runs onViewChanged, which binds eleven view fields,
 * wires the submit button and the city chooser if they exist and calls afterViews. saveOrders
 * queues a task on BackgroundExecutor and showResult posts a runnable to the main looper; the
 * static callSuper methods let those objects reach the base versions.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.bitauto.entity.Order;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

import com.andreabaccega.widget.FormEditText;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class GetRealPriceSingle2Activity_
    extends GetRealPriceSingle2Activity
    implements HasViews, OnViewChangedListener
{

    @Override
    public View findViewById(int id) {
        // HasViews declares the non-generic form of the platform's findViewById.
        return super.findViewById(id);
    }

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    /**
     * Created in the constructor on the main looper; showResult posts through it.
     */
    private Handler mainHandler;

    public GetRealPriceSingle2Activity_()
    {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    private void initFromBundle(Bundle bundle)
    {
        // prefs exists before super.onCreate, so the base onCreate and afterViews can both use it.
        prefs = new BitAutoPrefs(this);
        // Registers with annotationHelper, which onCreate has just made current.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    // Let the helper runnables and tasks run the base implementation
    static void callSuperShowResult(GetRealPriceSingle2Activity_ activity, String s, boolean flag)
    {
        activity.superShowResult(s, flag);
    }

    static void callSuperSaveOrders(GetRealPriceSingle2Activity_ activity, List list)
    {
        activity.superSaveOrders(list);
    }

    @Override
    public void showResult(String s, boolean flag)
    {
        // Can be called from the save task's thread; the text and flag run on the main thread
        // later, and this returns at once.
        mainHandler.post(new GetRealPriceSingleResultRunnable(this, s, flag));
    }

    @Override
    public void saveOrders(List<Order> list)
    {
        // The order list goes to the queued task along with this activity; this method does no
        // saving itself.
        BackgroundExecutor.execute(new GetRealPriceSingleSaveOrdersTask(this, "", 0, "", list));
    }

    @Override
    public void onViewChanged(HasViews hasViews)
    {
        typeIcon = (ImageView)hasViews.findViewById(ViewIdRes.ivBanner);
        dealerLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgLoading);
        serialName = (TextView)hasViews.findViewById(ViewIdRes.tvSerialName);
        mobileInput = (FormEditText)hasViews.findViewById(ViewIdRes.telEdit);
        serialLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNetError);
        nameInput = (FormEditText)hasViews.findViewById(ViewIdRes.ameEdit);
        carImage = (ImageView)hasViews.findViewById(ViewIdRes.carLogoView);
        cityText = (TextView)hasViews.findViewById(ViewIdRes.tvMessage);
        submitButton = (Button)hasViews.findViewById(ViewIdRes.commitButton);
        carInfo = (TextView)hasViews.findViewById(ViewIdRes.tvCarName);
        carLayout = (LinearLayout)hasViews.findViewById(ViewIdRes.llMsgNoData);
        // A missing commitButton skips only this listener; the city chooser and afterViews are
        // still handled.
        if (submitButton != null)
        {
            submitButton.setOnClickListener(new GetRealPriceSingleSubmitClickListener(this));
        }
        // The city chooser is looked up only to attach a listener and is not kept in a field.
        View view = hasViews.findViewById(ViewIdRes.choseCityBg);
        // Null when the layout lacks choseCityBg; the listener is then skipped rather than
        // failing.
        if (view != null)
        {
            view.setOnClickListener(new GetRealPriceSingleCityClickListener(this));
        }
        // Runs after all fields and both listeners are set, and again on any later setContentView
        // call.
        afterViews();
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        // annotationHelper is current only while prefs is created, the listener is registered and
        // the base onCreate runs; the earlier notifier is then put back.
        OnViewChangedNotifier previousHelper = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        initFromBundle(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousHelper);
        // Set after restoring the previous notifier; the override notifies annotationHelper
        // itself, so onViewChanged still runs.
        setContentView(LayoutResources.bitauto_activity_get_real_price_single);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyevent)
    {
        // Below SDK 5, a first, non-repeated press of keycode 4 (back) calls onBackPressed;
        // super.onKeyDown still runs and decides the result.
        if(SdkVersionHelper.getSdkInt() < 5 && i == 4 && keyevent.getRepeatCount() == 0)
            onBackPressed();
        return super.onKeyDown(i, keyevent);
    }

    @Override
    public void setContentView(int i)
    {
        // The base call comes first so onViewChanged sees the views of the new layout.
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
        // Runs the base showResult on the caller's thread, bypassing the post to the main looper.
        super.showResult(s, flag);
    }

    private void superSaveOrders(List list)
    {
        // Runs the base save on the calling thread; saveOrders only queues a task.
        super.saveOrders(list);
    }
}
