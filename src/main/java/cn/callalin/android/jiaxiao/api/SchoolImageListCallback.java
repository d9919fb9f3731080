/*
 * Receives school images, fetched through SchoolImageListAdapter or read from the cache by
 * DataLoaders.loadSchoolImages.
 */
package cn.callalin.android.jiaxiao.api;

import cn.callalin.android.jiaxiao.entity.SchoolImageEntity;

import java.util.List;

public interface SchoolImageListCallback extends RequestCallback {
    void onSchoolImages(List<SchoolImageEntity> schoolImages);
}
