/*
 * Hosts the car selection flow as a dialog pinned to the top-right of the screen. The brand list
 * is its base child fragment. Picking a brand either reports it through notifyBrandSelected or
 * stacks a series list through showSerialList, and picking a series reports it through
 * notifySerialSelected. Each report calls the registered listener, if any, and then dismisses the
 * dialog. Child layers are tracked in package-visible fields that DialogButtonListener reads and
 * clears when back is pressed.
 */
package cn.callalin.bitauto.rightselectcar;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import cn.callalin.android.wuhan.widget.viewpagerindicator.TabFragment;
import cn.callalin.bitauto.AppSettings;
import cn.callalin.bitauto.ViewIdRes;
import cn.callalin.bitauto.LayoutResources;
import cn.callalin.bitauto.StyleIds;
import cn.callalin.bitauto.data.BrandEntity;
import cn.callalin.bitauto.data.SerialEntity;

/**
 * 右边栏选择对话框
 */
public class RightSelectDialog extends DialogFragment {

    /**
     * One DialogButtonListener is shared by the back and close buttons. It is created in the
     * constructor so it exists before any view does.
     */
    private View.OnClickListener clickListener;
    private TextView titleView, closeButton;
    private SerialSelectListener serialSelectListener;
    private BrandSelectListener brandSelectListener;

    private TabFragment brandListFragment;
    TextView backButton;
    /**
     * These are child layers above the brand list, each null while not shown. DialogButtonListener
     * removes whichever is highest when back is pressed.
     */
    TabFragment serialListFragment, topFragment, historyFragment;

    public RightSelectDialog() {
        clickListener = new DialogButtonListener(this);
    }

    /**
     * Needs titleView, which is assigned in onCreateView, so this must not run before the view is
     * created.
     */
    void setTitle(String title) {
        titleView.setText(title);
    }

    public void showSerialList(BrandEntity brand) {
        // The brand travels as a Serializable argument under "brand", which SerialListFragment
        // reads back in sendRequests. The tag "serial" lets onCreateView find this fragment again
        // after recreation.
        serialListFragment = new SerialListFragmentImpl();
        Bundle argument = new Bundle();
        argument.putSerializable("brand", brand);
        serialListFragment.setArguments(argument);
        getChildFragmentManager().beginTransaction().add(ViewIdRes.layoutFragment, serialListFragment, "serial").commit();
        setTitle("选择车系");
        backButton.setVisibility(View.VISIBLE);
    }

    public void notifySerialSelected(SerialEntity carSerialBean) {
        if (serialSelectListener != null) {
            serialSelectListener.onSerialSelected(carSerialBean);
        }
        // Dismisses whether or not a listener is registered.
        dismiss();
    }

    public void setBrandSelectListener(BrandSelectListener brandSelectListener) {
        this.brandSelectListener = brandSelectListener;
    }


    public void setSerialSelectListener(SerialSelectListener serialSelectListener) {
        this.serialSelectListener = serialSelectListener;
    }


    public void notifyBrandSelected(BrandEntity carBrandBean) {
        if (brandSelectListener != null) {
            brandSelectListener.onBrandSelected(carBrandBean);
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the no-title style with the dialog's own theme. setStyle has to run before the
        // dialog is created, which is why it sits in onCreate.
        setStyle(DialogFragment.STYLE_NO_TITLE, StyleIds.RrightSelectDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The brand list is added once and reused when the view is recreated, and it is always the
        // bottom layer under any series list.
        View view = inflater.inflate(LayoutResources.bitauto_comm_right_select_layout_index, null);
        titleView = (TextView) view.findViewById(ViewIdRes.tvTitle);
        backButton = (TextView) view.findViewById(ViewIdRes.tvBack);
        backButton.setOnClickListener(clickListener);
        closeButton = (TextView) view.findViewById(ViewIdRes.tvClose);
        closeButton.setOnClickListener(clickListener);
        // Looked up by tag first, so a recreated view reuses the child the fragment manager kept
        // instead of stacking a second brand list.
        brandListFragment = (TabFragment) getChildFragmentManager().findFragmentByTag("brand");
        if (brandListFragment == null) {
            brandListFragment = new BrandListFragmentImpl();
            getChildFragmentManager().beginTransaction().add(ViewIdRes.layoutFragment, brandListFragment, "brand").commit();
        }
        serialListFragment = (TabFragment) getChildFragmentManager().findFragmentByTag("serial");
        // A series list that survived recreation gets its title and back button restored, because
        // the new view starts with the defaults.
        if (serialListFragment != null) {
            setTitle("选择车系");
            backButton.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Window settings are applied in onResume, when getDialog() and its window exist.
        Window window = getDialog().getWindow();
        window.setWindowAnimations(StyleIds.rightDialogWindowAnim);
        // Height is the screen height minus AppSettings.imageSize, and in debug mode also minus
        // AppSettings.imageQuality. Width is three quarters of the screen, truncated to int: for
        // example, screenWidth 1080 gives 810.
        int availableHeight = AppSettings.screenHeight - AppSettings.imageSize;
        if (AppSettings.debugMode) availableHeight -= AppSettings.imageQuality;
        window.setLayout((int) (AppSettings.screenWidth * .75), availableHeight);
        window.setGravity(Gravity.TOP | Gravity.RIGHT);
    }

}
