package cn.callalin.bitauto.rightselectcar;

import cn.callalin.bitauto.data.BrandEntity;

/**
 * 选择品牌回调接口
 */
public interface BrandSelectListener {

    /**
     * 品牌被选中
     *
     * @param carBrandBean
     */
    void onBrandSelected(BrandEntity carBrandBean);
}
