/*
 * Shows the dialog's brand list, grouped by first letter in a pinned-header list with a letter
 * index bar. Once views are bound, sendRequests wires BrandLetterListener and
 * BrandItemClickListener and issues the grouped-brand request. onDataReceived then builds the
 * adapter from the parsed groups. Both listeners reach back into this fragment's adapter and
 * listView fields.
 */
package cn.callalin.bitauto.rightselectcar;

import android.view.View;

import cn.callalin.android.wuhan.api.WuhanApiResponse;
import cn.callalin.android.wuhan.api.Paging;
import cn.callalin.android.wuhan.widget.PinnedHeaderListView;
import cn.callalin.bitauto.AppSettings;
import cn.callalin.bitauto.base.BaseListFragment;
import cn.callalin.bitauto.data.BrandEntity;
import cn.callalin.bitauto.data.BrandLetterGroupEntity;
import cn.callalin.bitauto.data.BrandLetterGroupParser;
import cn.callalin.bitauto.rightselectcar.adapter.BrandListAdapter;
import cn.callalin.bitauto.rightselectcar.view.LetterIndexBarBrand;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(resName = "bitauto_comm_right_select_layout_brand")
public class BrandListFragment extends BaseListFragment {

    @ViewById PinnedHeaderListView listView;
    @ViewById LetterIndexBarBrand letterIndexBar;

    BrandListAdapter adapter;

    /**
     * The parent fragment must be a RightSelectDialog, as it is when that dialog adds this
     * fragment; any other parent makes the cast throw.
     */
    final RightSelectDialog getSelectCarDialog() {
        return (RightSelectDialog) getParentFragment();
    }

    @Override
    public void onDataReceived(Paging response, Object data) {
        // Responses that arrive after the activity is gone or finishing are dropped, so no adapter
        // is built for a dead screen.
        if (getActivity() != null && !getActivity().isFinishing()) {
            List<BrandLetterGroupEntity> brandList = (List<BrandLetterGroupEntity>) data;

            // Puts a synthetic "*" group first, holding one all-models entry with only its name
            // set. A tap on it goes through the same bsID check in BrandItemClickListener. The
            // received list is changed in place, so the parser must return a mutable list.
            BrandEntity alert = new BrandEntity();
            alert.setBsName("全部车型");
            BrandLetterGroupEntity header = new BrandLetterGroupEntity();
            header.setFirstLetter("*");
            List<BrandEntity> list = new ArrayList<>();
            list.add(alert);
            header.setLists(list);
            brandList.add(0, header);

            adapter = new BrandListAdapter(getActivity(), brandList);
            listView.setAdapter(adapter);
            // The letter bar is made visible only once there is a list to scroll.
            letterIndexBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onListReceived(List<WuhanApiResponse> list) {
    }

    @Override
    public void showLoadingState() {
    }

    @Override
    public void showContentState() {
    }

    @AfterViews
    void sendRequests() {
        // The index letters come from AppSettings.cityNames. BrandLetterListener maps each touched
        // letter to a group in the adapter.
        letterIndexBar.setLetterIdxData(AppSettings.cityNames);
        letterIndexBar.setOnTouchingLetterChangedListener(new BrandLetterListener(this));
        listView.setOnItemClickListener(new BrandItemClickListener(this));
        // Clearing first stops requests from piling up, since this runs again each time the view
        // is recreated.
        clearRequests();
        addRequestWithOptions("", null, BrandLetterGroupParser.class, true, "bitauto-get-grouped-brand");
        reload();
    }
}
