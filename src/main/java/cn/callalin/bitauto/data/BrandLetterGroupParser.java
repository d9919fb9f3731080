/*
 * Maps a JSON array onto brand letter group entities. parse returns the same list as the typed
 * method, just as an Object.
 */
package cn.callalin.bitauto.data;

import cn.callalin.android.wuhan.api.parser.Parser;

import com.alibaba.fastjson.JSON;

import java.util.List;

public class BrandLetterGroupParser extends Parser {
    @Override
    public Object parse(String source) {
        return parseBrandLetterGroups(source);
    }

    public List<BrandLetterGroupEntity> parseBrandLetterGroups(String source) {
        // A fresh BrandLetterGroupListType tells fastjson which element class to create for each
        // array item.
        return JSON.parseObject(source, new BrandLetterGroupListType(this));
    }
}
