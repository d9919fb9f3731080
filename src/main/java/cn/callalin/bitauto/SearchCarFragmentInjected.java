/*
 * Subclass that hooks SearchCarFragment into the fragment lifecycle. It inflates the layout, binds
 * fields and filter clicks by id, and calls init once the view exists. The two load methods queue
 * the parent's version on BackgroundExecutor. The result and error methods post the parent's
 * version to the main looper, so those four always run on the main thread. onCreate creates prefs
 * and registers this object for view-change callbacks, and onViewCreated later fires those
 * callbacks.
 */
package cn.callalin.bitauto;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.android.wuhan.widget.ListViewSimple;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.prefs.BitAutoPrefs;

import java.util.List;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchCarFragmentInjected extends SearchCarFragment implements HasViews, OnViewChangedListener {
    private View rootView;

    /**
     * This fragment's own notifier: onCreate installs it while registering this object, and
     * onViewCreated fires it to start onViewChanged.
     */
    private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    /**
     * Bound to the main looper, so every post from it runs on the UI thread, whatever thread
     * called.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Must run while injector is the current notifier, so the registration lands on this
     * fragment's injector.
     */
    private void initPrefs(Bundle savedInstanceState) {
        prefs = new BitAutoPrefs(this.getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    @Override
    public void showResults(final Paging paging, final List<SerialEntity> result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SearchCarFragmentInjected.super.showResults(paging, result);
            }
        });
    }

    // Binds the views and click handlers once the layout is available, then runs the setup
    @Override
    public void onViewChanged(HasViews finder) {
        // An id missing from the layout leaves its field null. The three filter bars get click
        // listeners only when they are found.
        tvConCountry = ((TextView) finder.findViewById(ViewIdRes.tvConCountry));
        llMsgNoData = ((LinearLayout) finder.findViewById(ViewIdRes.llMsgNoData));
        llMsgLoading = ((LinearLayout) finder.findViewById(ViewIdRes.llMsgLoading));
        tvConPrice = ((TextView) finder.findViewById(ViewIdRes.tvConPrice));
        tvConLevel = ((TextView) finder.findViewById(ViewIdRes.tvConLevel));
        llMsgNetError = ((LinearLayout) finder.findViewById(ViewIdRes.llMsgNetError));
        lvResult = ((ListViewSimple) finder.findViewById(ViewIdRes.lvResult));

        View view_llConPrice = finder.findViewById(ViewIdRes.llConPrice);
        if (view_llConPrice != null) {
            view_llConPrice.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onFilterClick(view);
                }
            });
        }
        View view_llConLevel = finder.findViewById(ViewIdRes.llConLevel);
        if (view_llConLevel != null) {
            view_llConLevel.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onFilterClick(view);
                }
            });
        }
        View view_llConCountry = finder.findViewById(ViewIdRes.llConCountry);
        if (view_llConCountry != null) {
            view_llConCountry.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    onFilterClick(view);
                }
            });
        }

        // Runs last, after every field that init and the load methods read is bound.
        init();
    }

    @Override
    public void appendResults(final Paging paging, final List<SerialEntity> result) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SearchCarFragmentInjected.super.appendResults(paging, result);
            }
        });
    }

    @Override
    public void loadFirstPage() {
        // Queues the parent's request-building on BackgroundExecutor, so the caller returns at
        // once.
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                SearchCarFragmentInjected.super.loadFirstPage();
            }
        });
    }

    @Override
    public void loadNextPage() {
        BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0, "") {
            @Override
            public void execute() {
                SearchCarFragmentInjected.super.loadNextPage();
            }
        });
    }

    @Override
    public void showLoadError() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SearchCarFragmentInjected.super.showLoadError();
            }
        });
    }

    @Override
    public void onLoadFinished() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                SearchCarFragmentInjected.super.onLoadFinished();
            }
        });
    }

    @Override
    public View findViewById(int id) {
        // Null before onCreateView and after onDestroyView, so lookups at those times return null.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs injector for the span of initPrefs and super.onCreate, then restores the
        // previous notifier so other registrations go where they did before.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
        initPrefs(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Keeps the parent's view if it returns one; otherwise inflates the search layout without
        // attaching it to the container.
        this.rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (this.rootView == null) {
            this.rootView = inflater.inflate(LayoutResources.bitauto_fragment_search_car, container, false);
        }
        return this.rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared before super, so findViewById returns null from this point on.
        this.rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged now that rootView is set, which binds the views and runs init.
        injector.notifyViewChanged((HasViews) this);
    }
}
