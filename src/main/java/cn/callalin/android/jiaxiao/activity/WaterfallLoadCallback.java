/*
 * Handles one page of school images for Waterfall. A non-empty page is appended to the shared
 * list, a list update is posted, and the total count decides whether more pages remain. Every
 * outcome clears the loading flag, so WaterfallScrollListener can request again.
 */
package cn.callalin.android.jiaxiao.activity;

import cn.callalin.android.core.config.AppConfig;
import cn.callalin.android.core.utils.StringUtils;
import cn.callalin.android.jiaxiao.api.SchoolImageListCallback;
import cn.callalin.android.jiaxiao.entity.ImageEntity;
import cn.callalin.android.jiaxiao.entity.SchoolImageEntity;

import java.util.List;

class WaterfallLoadCallback implements SchoolImageListCallback {
    final Waterfall waterfall;

    WaterfallLoadCallback(Waterfall waterfall) {
        this.waterfall = waterfall;
    }

    @Override
    public void onNoNetwork() {
        // No network: clears loading, refreshes the footer and shows state child 2.
        waterfall.loading = false;
        waterfall.updateFooter();
        waterfall.setState(2);
    }

    @Override
    public void onSchoolImages(List<SchoolImageEntity> images) {
        // An empty page marks everything loaded without changing the displayed state.
        if (!StringUtils.isNotEmpty(images)) {
            waterfall.allLoaded = true;
            waterfall.updateFooter();
        } else {
            waterfall.setState(0);
            // The images are added before the post, so the adapter sees the new rows when the
            // runnable runs.
            waterfall.images.addAll(images);
            AppConfig.post(new WaterfallAdapterUpdater(this));
            // Paging stops once the list reaches ImageEntity.totalCount. With a total of 45 and
            // pages of 20, for example, the third page brings the size to 45 and sets allLoaded.
            // Otherwise the last image's id is stored in lastImageId.
            if (waterfall.images.size() >= ImageEntity.totalCount) {
                waterfall.allLoaded = true;
                waterfall.updateFooter();
            } else {
                waterfall.lastImageId = images.get(images.size() - 1).getImageId();
            }
        }
        waterfall.loading = false;
    }

    @Override
    public void onError(String error) {
        // An error only clears the flag and leaves allLoaded false, so the next scroll to the
        // bottom tries again.
        waterfall.loading = false;
    }
}
