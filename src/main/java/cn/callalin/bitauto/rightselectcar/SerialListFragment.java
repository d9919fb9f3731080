/*
 * Lists the series of one brand, grouped by factory under a tab indicator, inside the selection
 * dialog. sendRequests reads the brand from the fragment arguments and wires TabClickListener and
 * SerialItemClickListener. Each fetch rebuilds the request list from the brand's bsID and reloads.
 * onDataReceived builds the adapter, or, when the first answer for tab 0 is empty, switches to tab
 * 1 and fetches again.
 */
package cn.callalin.bitauto.rightselectcar;

import android.view.View;

import cn.callalin.android.wuhan.api.WuhanApiResponse;
import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.android.wuhan.widget.PinnedHeaderListView;
import cn.callalin.android.wuhan.widget.TabButtonIndicator;
import cn.callalin.bitauto.base.BaseListFragment;
import cn.callalin.bitauto.data.BrandEntity;
import cn.callalin.bitauto.data.FactoryEntity;
import cn.callalin.bitauto.data.SerialEntity;
import cn.callalin.bitauto.data.FactoryParser;
import cn.callalin.bitauto.rightselectcar.adapter.FactoryListAdapter;
import cn.callalin.bitauto.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "bitauto_comm_right_select_layout_serial")
public class SerialListFragment extends BaseListFragment {

    /**
     * Set from the "brand" argument in sendRequests and null until then, so fetchSerialList must
     * not run earlier.
     */
    BrandEntity brand;

    @ViewById TabButtonIndicator tabIndicator;
    @ViewById PinnedHeaderListView serialListView;

    FactoryListAdapter adapter;

    /**
     * 当前选中的标签索引
     */
    int loadState = 0;

    /**
     * Stays true until the first response is handled, so the fallback to tab 1 happens at most
     * once.
     */
    private boolean firstLoad = true;

    final void fetchSerialList() {
        clearRequests();
        // Clearing first leaves only this request queued. The query carries the brand's bsID.
        addRequest("api/open/bitauto/car-type-basic/get-grouped-serial-list.htm?bsID=" + brand.getBsID(), null, FactoryParser.class);
        reload();
    }

    final RightSelectDialog getSelectCarDialog() {
        return (RightSelectDialog) getParentFragment();
    }

    @Override
    public void onDataReceived(Paging response, Object data) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Null and empty results follow one rule. For example, if the first answer is empty
            // with loadState 0, loadState and the indicator move to 1 and a new fetch starts. If
            // that answer is empty too, firstLoad is already false, so the list is hidden and the
            // three layouts are handed to PriceFormatter.showThirdOnly.
            if (data == null) {
                if (firstLoad && loadState == 0) {
                    loadState = 1;
                    tabIndicator.setSelectedIndex(1);
                    fetchSerialList();
                } else {
                    showLoadingState();
                    PriceFormatter.showThirdOnly(getLoadingLayout(), getErrorLayout(), getEmptyLayout());
                }
            } else {
                List<FactoryEntity> resultList = (List<FactoryEntity>) data;
                if (resultList == null || resultList.size() == 0) {
                    if (firstLoad && loadState == 0) {
                        loadState = 1;
                        tabIndicator.setSelectedIndex(1);
                        fetchSerialList();
                    } else {
                        showLoadingState();
                        PriceFormatter.showThirdOnly(getLoadingLayout(), getErrorLayout(), getEmptyLayout());
                    }
                } else {
                    // 添加全系车型
                    SerialEntity allSerial = new SerialEntity();
                    // A synthetic "*" group is put first, holding one row named after the brand
                    // plus "全系". SerialItemClickListener sends rows with csID 0 back as the brand.
                    // The received list is changed in place.
                    allSerial.setCsShowName(brand.getBsName() + "全系");
                    FactoryEntity factory1 = new FactoryEntity();
                    factory1.setCbName("*");
                    List<SerialEntity> list = new ArrayList<>();
                    list.add(allSerial);
                    factory1.setList(list);
                    resultList.add(0, factory1);

                    adapter = new FactoryListAdapter(getActivity(), resultList);
                    serialListView.setAdapter(adapter);
                }
            }
            // Cleared after any response while the activity is alive, whichever branch ran.
            firstLoad = false;
        }
    }

    @Override
    public void showLoadingState() {
        // The loading state here only hides the list, and showContentState shows it again.
        serialListView.setVisibility(View.GONE);
    }

    @Override
    public void showContentState() {
        serialListView.setVisibility(View.VISIBLE);
    }

    @AfterViews
    void sendRequests() {
        // Requires the arguments set by RightSelectDialog.showSerialList; without them
        // getArguments() is null and this line throws.
        brand = (BrandEntity) getArguments().getSerializable("brand");
        tabIndicator.setOnTabButtonClick(new TabClickListener(this));
        serialListView.setOnItemClickListener(new SerialItemClickListener(this));
        fetchSerialList();
    }
}
