/*
 * Fetches a dealer-list URL and parses the body into DealerEntity objects.
 */
package cn.callalin.bitauto.api;

import android.text.TextUtils;

import cn.callalin.android.wuhan.util.HttpUtil;
import cn.callalin.bitauto.data.DealerEntity;
import cn.callalin.bitauto.data.DealerParser;

import java.util.ArrayList;
import java.util.List;

public class DealerListParser {
    /**
     * Returns only after HttpUtil.get returns. A null or empty body yields a new empty list
     * instead of reaching DealerParser.
     */
    public static List<DealerEntity> parseDealers(String url) {
        String result = HttpUtil.get(url);
        if (!TextUtils.isEmpty(result)) {
            return new DealerParser().parseDealers(result);
        } else {
            return new ArrayList<DealerEntity>();
        }
    }
}
