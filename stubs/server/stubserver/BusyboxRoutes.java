// Stands in for the toolbox ("百宝箱") server (BusyboxUrls.boxListUrl on api.example): the modules of
// a product's box, each a row of round icons or a block of tiles, with the badges their items carry.
// It holds the box of product 1 and answers each product from what it holds.
package stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

public final class BusyboxRoutes implements StubServer.Routes {

    static final String HOST = "api.example";
    // module types as BBConst.AdType, badge kinds as the ordinals of BBConst.BadgeType
    static final int CIRCLE = 1, RECT = 2;
    static final int NO = 0, VALUE = 1, POINT = 2;

    private final Map<Integer, JSONArray> boxes = new HashMap<>();
    private int nextItemId = 1;

    public BusyboxRoutes() {
        long now = System.currentTimeMillis();
        JSONArray box = new JSONArray();
        JSONArray circles = new JSONArray();
        circles.add(item(1, "违章查询", "", VALUE, 3, "http://html.example/box/weizhang.html", now));
        circles.add(item(1, "油价", "", POINT, 0, "http://html.example/box/youjia.html", now));
        circles.add(item(1, "限行", "", NO, 0, "http://html.example/box/xianxing.html", now));
        circles.add(item(1, "加油站", "", NO, 0, "http://html.example/box/jiayouzhan.html", now));
        box.add(module(1, CIRCLE, circles));
        JSONArray tiles = new JSONArray();
        tiles.add(item(2, "驾考秘籍", "考前必看", VALUE, 1, "http://html.example/box/miji.html", now));
        tiles.add(item(2, "学车费用", "算一算", NO, 0, "http://html.example/box/feiyong.html", now));
        box.add(module(2, RECT, tiles));
        boxes.put(1, box);
    }

    @Override
    public void register(StubServer server) {
        server.route(HOST, "/api/open/baibaoxiang/module-list.htm", req -> req.json(list(req)));
    }

    private JSONObject item(int moduleId, String title, String subTitle, int notificationType, int value,
                            String clickAction, long timestamp) {
        JSONObject o = new JSONObject(true);
        o.put("id", nextItemId++);
        o.put("moduleId", moduleId);
        o.put("title", title);
        o.put("subTitle", subTitle);
        o.put("notificationType", notificationType);
        o.put("value", value);
        o.put("imageUrl", "");
        o.put("clickAction", clickAction);
        o.put("timestamp", timestamp);
        return o;
    }

    private static JSONObject module(int id, int type, JSONArray items) {
        JSONObject o = new JSONObject(true);
        o.put("id", id);
        o.put("type", type);
        o.put("advertiseId", 0);
        o.put("paddingWidth", 0);
        o.put("advertiseHeight", 0);
        o.put("advertiseWidth", 0);
        o.put("items", items);
        return o;
    }

    private synchronized String list(StubServer.Request req) {
        int productId;
        try {
            productId = Integer.parseInt(req.param("productId"));
        } catch (RuntimeException e) {
            productId = 0;
        }
        JSONArray modules = boxes.get(productId);
        if (modules == null) {
            JSONObject o = new JSONObject(true);
            o.put("success", false);
            o.put("message", "产品不存在: " + productId);
            return o.toJSONString();
        }
        boolean badged = false;
        for (Object m : modules) {
            for (Object i : ((JSONObject) m).getJSONArray("items")) {
                badged |= ((JSONObject) i).getIntValue("notificationType") != NO;
            }
        }
        JSONObject data = new JSONObject(true);
        data.put("productId", productId);
        data.put("notificationType", badged ? VALUE : NO);
        data.put("refreshRate", 3600);
        data.put("moduleList", modules);
        JSONObject o = new JSONObject(true);
        o.put("success", true);
        o.put("data", data);
        return o.toJSONString();
    }
}
