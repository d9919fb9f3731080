/*
 * Fixes List<BrandLetterGroupEntity> as the superclass type argument, so fastjson can still see
 * the element type at runtime despite erasure.
 */
package cn.callalin.bitauto.data;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

class BrandLetterGroupListType extends TypeReference<List<BrandLetterGroupEntity>> {
    final BrandLetterGroupParser parser;

    BrandLetterGroupListType(BrandLetterGroupParser parser) {
        this.parser = parser;
    }
}
