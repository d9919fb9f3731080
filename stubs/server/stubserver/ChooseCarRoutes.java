// Stands in for the car chooser's servers: the brand list and keyword search (html.example/v3.5.5),
// the price API (api.example/priceapi3.7.5: series by brand, hot series, series and spec summaries with
// dealer quotes, a dealer's specs, the dealers to ask for a price) and the order queue
// (orders.example/api/open/order/create.htm). It answers from the small car and dealer data below and
// keeps every order it is sent.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ChooseCarRoutes implements StubServer.Routes {

    static final class Brand {
        final int id;
        final String letter;
        final String name;

        Brand(int id, String letter, String name) {
            this.id = id;
            this.letter = letter;
            this.name = name;
        }
    }

    /** A series; hot is its hot-list category (1 hot, 2 luxury, 3 SUV, 4 other; 0 none). */
    static final class Series {
        final int id;
        final int brandId;
        final String fct;
        final String name;
        final String level;
        final double price;
        final int saleState;
        final int hot;
        final int orders;

        Series(int id, int brandId, String fct, String name, String level, double price, int saleState, int hot, int orders) {
            this.id = id;
            this.brandId = brandId;
            this.fct = fct;
            this.name = name;
            this.level = level;
            this.price = price;
            this.saleState = saleState;
            this.hot = hot;
            this.orders = orders;
        }
    }

    static final class Spec {
        final int id;
        final Series series;
        final String engine;
        final String name;
        final double price;
        final int saleState;
        final boolean preferential;

        Spec(int id, Series series, String engine, String name, double price, int saleState, boolean preferential) {
            this.id = id;
            this.series = series;
            this.engine = engine;
            this.name = name;
            this.price = price;
            this.saleState = saleState;
            this.preferential = preferential;
        }
    }

    /** A dealer sells its brand in one city, at a share of the factory price. */
    static final class Dealer {
        final int id;
        final int brandId;
        final int cityId;
        final String name;
        final String shortName;
        final String address;
        final String phone;
        final double share;
        final double lat;
        final double lon;
        final boolean hjk;

        Dealer(int id, int brandId, int cityId, String name, String shortName, String address, String phone,
               double share, double lat, double lon, boolean hjk) {
            this.id = id;
            this.brandId = brandId;
            this.cityId = cityId;
            this.name = name;
            this.shortName = shortName;
            this.address = address;
            this.phone = phone;
            this.share = share;
            this.lat = lat;
            this.lon = lon;
            this.hjk = hjk;
        }

        double priceOf(Spec spec) {
            return Math.round(spec.price * share * 100) / 100.0;
        }
    }

    static final List<Brand> BRANDS = new ArrayList<>();
    static final List<Series> SERIES = new ArrayList<>();
    static final List<Spec> SPECS = new ArrayList<>();
    static final List<Dealer> DEALERS = new ArrayList<>();
    private static final List<JSONObject> ORDERS = new CopyOnWriteArrayList<>();
    private static final String[] HOT_NAMES = {"", "热销", "豪华", "SUV", "其他"};

    static {
        BRANDS.add(new Brand(33, "A", "奥迪"));
        BRANDS.add(new Brand(15, "B", "宝马"));
        BRANDS.add(new Brand(14, "B", "本田"));
        BRANDS.add(new Brand(1, "D", "大众"));
        BRANDS.add(new Brand(3, "F", "丰田"));

        series(692, 33, "一汽-大众奥迪", "奥迪A4L", "中型车", 30.58, 1, 2, 820);
        series(18, 33, "一汽-大众奥迪", "奥迪A6L", "中大型车", 42.79, 1, 2, 760);
        series(812, 33, "一汽-大众奥迪", "奥迪Q5", "中型SUV", 39.96, 1, 3, 640);
        series(19, 33, "一汽-大众奥迪", "奥迪A4", "中型车", 26.20, 3, 0, 0);
        series(66, 15, "华晨宝马", "宝马3系", "中型车", 29.39, 1, 2, 900);
        series(159, 15, "宝马(进口)", "宝马X5", "中大型SUV", 69.99, 1, 3, 300);
        series(78, 14, "广汽本田", "雅阁", "中型车", 17.98, 1, 1, 1200);
        series(314, 14, "东风本田", "本田CR-V", "紧凑型SUV", 18.59, 1, 3, 1100);
        series(196, 14, "广汽本田", "奥德赛", "MPV", 25.98, 1, 4, 260);
        series(614, 1, "上汽大众", "朗逸", "紧凑型车", 11.99, 1, 1, 2100);
        series(442, 1, "一汽-大众", "速腾", "紧凑型车", 14.99, 1, 1, 1800);
        series(35, 1, "上汽大众", "桑塔纳志俊", "紧凑型车", 8.58, 3, 0, 0);
        series(526, 3, "一汽丰田", "卡罗拉", "紧凑型车", 11.98, 1, 1, 1900);
        series(770, 3, "一汽丰田", "丰田RAV4", "紧凑型SUV", 17.58, 1, 3, 980);
        series(110, 3, "广汽丰田", "凯美瑞", "中型车", 17.18, 1, 4, 700);

        DEALERS.add(new Dealer(2001, 33, 110100, "北京奥迪汽车销售服务有限公司", "北京奥迪", "北京市朝阳区东四环中路1号", "4008001001", 0.90, 39.91, 116.49, true));
        DEALERS.add(new Dealer(2002, 33, 110100, "北京和润奥迪4S店", "和润奥迪", "北京市丰台区南四环西路8号", "01067890002", 0.93, 39.83, 116.29, false));
        DEALERS.add(new Dealer(2003, 33, 310100, "上海奥迪中心", "上海奥迪", "上海市浦东新区龙阳路100号", "4008001003", 0.91, 31.20, 121.55, false));
        DEALERS.add(new Dealer(2101, 15, 110100, "北京宝马星德宝4S店", "星德宝", "北京市朝阳区北四环东路6号", "4008002001", 0.89, 39.98, 116.44, true));
        DEALERS.add(new Dealer(2201, 14, 110100, "北京本田华日4S店", "华日本田", "北京市海淀区西三环北路20号", "01068880001", 0.95, 39.95, 116.31, false));
        DEALERS.add(new Dealer(2202, 14, 110100, "北京本田运通4S店", "运通本田", "北京市朝阳区广渠路15号", "4008003002", 0.94, 39.89, 116.47, true));
        DEALERS.add(new Dealer(2203, 14, 110100, "北京本田东方4S店", "东方本田", "北京市东城区东二环5号", "01065550003", 0.96, 39.92, 116.43, false));
        DEALERS.add(new Dealer(2204, 14, 110100, "北京本田博瑞4S店", "博瑞本田", "北京市大兴区亦庄路1号", "01067770004", 0.97, 39.79, 116.50, false));
        DEALERS.add(new Dealer(2205, 14, 320100, "南京本田4S店", "南京本田", "南京市玄武区中山路8号", "02584440005", 0.95, 32.05, 118.79, false));
        DEALERS.add(new Dealer(2301, 1, 110100, "北京大众汇通4S店", "汇通大众", "北京市朝阳区东三环南路3号", "01087650001", 0.92, 39.87, 116.46, false));
        DEALERS.add(new Dealer(2302, 1, 330100, "杭州大众4S店", "杭州大众", "杭州市西湖区文三路9号", "05718880002", 0.93, 30.28, 120.13, true));
        DEALERS.add(new Dealer(2401, 3, 110100, "北京丰田亚之杰4S店", "亚之杰丰田", "北京市朝阳区东四环北路12号", "4008005001", 0.94, 39.96, 116.49, false));
    }

    private static void series(int id, int brandId, String fct, String name, String level, double price,
                               int saleState, int hot, int orders) {
        Series s = new Series(id, brandId, fct, name, level, price, saleState, hot, orders);
        SERIES.add(s);
        String engine = level.contains("SUV") || price > 25 ? "2.0T" : "1.5L";
        // each series has three specs; an on-sale series keeps its oldest one as stopped
        SPECS.add(new Spec(id * 10 + 1, s, engine, "2024款 " + engine + " 舒适型", price, saleState, price < 15));
        SPECS.add(new Spec(id * 10 + 2, s, engine, "2024款 " + engine + " 豪华型", round(price * 1.12), saleState, false));
        SPECS.add(new Spec(id * 10 + 3, s, engine, "2021款 " + engine + " 经典型", round(price * 0.95), 3, false));
    }

    private static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** The orders received, oldest first, each as sent in orderlist. */
    public static List<JSONObject> orders() {
        return new ArrayList<>(ORDERS);
    }

    @Override
    public void register(StubServer server) {
        server.route("html.example", "/v3.5.5/cars/brands", req -> req.json(brands()));
        server.route("html.example", "/v3.5.5/sou/clubserieswords.ashx", req -> req.json(search(req.param("kw"))));
        server.route("api.example", "/priceapi3.7.5/services/seriesprice/get",
                req -> req.json(seriesByBrand(intParam(req, "brandid"), intParam(req, "salestate"))));
        server.route("api.example", "/priceapi3.7.5/services/hotcar/get", req -> req.json(hot(intParam(req, "type"))));
        server.route("api.example", "/priceapi3.7.5/services/seriessummary/get",
                req -> req.json(seriesSummary(intParam(req, "seriesid"), intParam(req, "cityid"), intParam(req, "salestate"))));
        server.route("api.example", "/priceapi3.7.5/services/specsummary/get", req -> req.json(specSummary(req)));
        server.route("api.example", "/priceapi3.7.5/services/dealerSpecList/get",
                req -> req.json(dealerSpecs(intParam(req, "dealerid"), intParam(req, "seriesid"))));
        server.route("api.example", "/priceapi3.7.5/services/hjkactivity/gethjkdealersbycityandspec",
                req -> req.json(orderDealers(intParam(req, "cityid"), intParam(req, "seriesid"), intParam(req, "specid"))));
        server.route("orders.example", "/api/open/order/create.htm", req -> req.json(createOrders(req)));
    }

    private static int intParam(StubServer.Request req, String name) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String ok(Object result) {
        JSONObject o = new JSONObject(true);
        o.put("returncode", 0);
        o.put("message", "");
        o.put("result", result);
        return o.toJSONString();
    }

    private static String fail(int code, String message) {
        JSONObject o = new JSONObject(true);
        o.put("returncode", code);
        o.put("message", message);
        o.put("result", "");
        return o.toJSONString();
    }

    private static Series findSeries(int id) {
        for (Series s : SERIES) if (s.id == id) return s;
        return null;
    }

    private static Spec findSpec(int id) {
        for (Spec s : SPECS) if (s.id == id) return s;
        return null;
    }

    private static Brand findBrand(int id) {
        for (Brand b : BRANDS) if (b.id == id) return b;
        return null;
    }

    private static String seriesPrice(Series s) {
        return s.saleState == 3 ? "停售" : money(s.price) + "-" + money(round(s.price * 1.12)) + "万";
    }

    private static String brands() {
        Map<String, JSONArray> byLetter = new LinkedHashMap<>();
        for (Brand b : BRANDS) {
            JSONObject o = new JSONObject(true);
            o.put("id", b.id);
            o.put("name", b.name);
            o.put("imgurl", "");
            byLetter.computeIfAbsent(b.letter, k -> new JSONArray()).add(o);
        }
        JSONArray list = new JSONArray();
        for (Map.Entry<String, JSONArray> e : byLetter.entrySet()) {
            JSONObject g = new JSONObject(true);
            g.put("letter", e.getKey());
            g.put("list", e.getValue());
            list.add(g);
        }
        JSONObject result = new JSONObject();
        result.put("brandlist", list);
        return ok(result);
    }

    private static String search(String kw) {
        JSONArray words = new JSONArray();
        String key = kw == null ? "" : kw.trim().toLowerCase(Locale.ROOT);
        for (Series s : SERIES) {
            Brand b = findBrand(s.brandId);
            if (!key.isEmpty() && (s.name.toLowerCase(Locale.ROOT).contains(key) || b.name.contains(key))) {
                JSONObject o = new JSONObject(true);
                o.put("id", s.id);
                o.put("name", s.name);
                words.add(o);
            }
        }
        JSONObject result = new JSONObject();
        result.put("wordslist", words);
        return ok(result);
    }

    private static JSONObject seriesItem(Series s) {
        JSONObject o = new JSONObject(true);
        o.put("id", s.id);
        o.put("name", s.name);
        o.put("imgurl", "");
        o.put("levelname", s.level);
        o.put("price", seriesPrice(s));
        o.put("salestate", s.saleState);
        o.put("ordercount", s.orders);
        return o;
    }

    private static String seriesByBrand(int brandId, int saleState) {
        Map<String, JSONArray> byFct = new LinkedHashMap<>();
        for (Series s : SERIES) {
            if (s.brandId == brandId && s.saleState == saleState) {
                byFct.computeIfAbsent(s.fct, k -> new JSONArray()).add(seriesItem(s));
            }
        }
        JSONObject result = new JSONObject();
        result.put("fctlist", groups(byFct, "serieslist"));
        return ok(result);
    }

    private static String hot(int type) {
        List<Series> list = new ArrayList<>();
        for (Series s : SERIES) if (s.hot == type && s.saleState == 1) list.add(s);
        list.sort(Comparator.comparingInt((Series s) -> -s.orders));
        Map<String, JSONArray> byLevel = new LinkedHashMap<>();
        for (Series s : list) {
            byLevel.computeIfAbsent(type == 1 ? s.level : HOT_NAMES[type], k -> new JSONArray()).add(seriesItem(s));
        }
        JSONObject result = new JSONObject();
        result.put("hotcarlist", groups(byLevel, "serieslist"));
        return ok(result);
    }

    private static JSONArray groups(Map<String, JSONArray> map, String listKey) {
        JSONArray out = new JSONArray();
        for (Map.Entry<String, JSONArray> e : map.entrySet()) {
            JSONObject g = new JSONObject(true);
            g.put("name", e.getKey());
            g.put(listKey, e.getValue());
            out.add(g);
        }
        return out;
    }

    /** Dealers of the spec's brand in the city (every city when cityId is 0). */
    private static List<Dealer> dealersFor(Series s, int cityId) {
        List<Dealer> list = new ArrayList<>();
        for (Dealer d : DEALERS) {
            if (d.brandId == s.brandId && (cityId == 0 || d.cityId == cityId)) list.add(d);
        }
        return list;
    }

    private static String seriesSummary(int seriesId, int cityId, int saleState) {
        Series s = findSeries(seriesId);
        if (s == null) return fail(101, "车系不存在");
        JSONObject r = new JSONObject(true);
        r.put("brandlogo", "");
        r.put("logo", "");
        r.put("videocount", 0);
        r.put("piccount", 60 + s.id % 40);
        r.put("levelname", s.level);
        r.put("fctprice", seriesPrice(s));
        r.put("fctname", s.fct);
        int stopped = 0;
        Map<String, JSONArray> byEngine = new LinkedHashMap<>();
        for (Spec spec : SPECS) {
            if (spec.series != s) continue;
            if (spec.saleState == 3) stopped++;
            // page 1 lists the specs on sale, page 3 the stopped ones
            if ((saleState == 3) != (spec.saleState == 3)) continue;
            JSONObject o = new JSONObject(true);
            o.put("id", spec.id);
            o.put("name", spec.name);
            o.put("speclogo", "");
            o.put("price", spec.saleState == 3 && s.saleState == 3 ? "停售" : money(spec.price));
            o.put("description", spec.engine.endsWith("T") ? "涡轮增压 自动" : "自然吸气 自动");
            o.put("paramisshow", 1);
            o.put("ispreferential", spec.preferential ? 1 : 0);
            o.put("pv", String.valueOf(5 + spec.id % 30));
            Dealer best = null;
            if (spec.saleState == 1) {
                for (Dealer d : dealersFor(s, cityId)) {
                    if (best == null || d.priceOf(spec) < best.priceOf(spec)) best = d;
                }
            }
            o.put("dealerid", best == null ? 0 : best.id);
            o.put("dealerprice", best == null ? "" : money(best.priceOf(spec)));
            o.put("dealercityid", best == null ? 0 : best.cityId);
            o.put("isimonline", 0);
            o.put("dealername", best == null ? "" : best.shortName);
            o.put("dealerphone", best == null ? "" : best.phone);
            o.put("salestate", spec.saleState);
            byEngine.computeIfAbsent(spec.saleState == 3 ? "停售 " + spec.engine : spec.engine, k -> new JSONArray()).add(o);
        }
        r.put("displacement", s.price > 25 ? "2.0T" : "1.5L");
        r.put("transmission", "自动");
        r.put("stopspecnum", s.saleState == 3 ? 0 : stopped);
        r.put("enginelist", groups(byEngine, "speclist"));
        return ok(r);
    }

    private static String specSummary(StubServer.Request req) {
        Spec spec = findSpec(intParam(req, "specid"));
        if (spec == null) return fail(101, "车型不存在");
        Series s = spec.series;
        int order = intParam(req, "order");
        int pageIndex = Math.max(1, intParam(req, "pageindex"));
        int pageSize = Math.max(1, intParam(req, "pagesize"));
        final double myLat = parse(req.param("myLat"));
        final double myLon = parse(req.param("myLon"));
        List<Dealer> dealers = dealersFor(s, intParam(req, "cityid"));
        if (order == 1) {
            dealers.sort(Comparator.comparingDouble(d -> d.priceOf(spec)));
        } else if (order == 3) {
            dealers.sort(Comparator.comparingDouble(d -> distance(myLat, myLon, d)));
        }
        double min = 0;
        for (Dealer d : dealers) if (min == 0 || d.priceOf(spec) < min) min = d.priceOf(spec);
        JSONObject r = new JSONObject(true);
        r.put("brandlogo", "");
        r.put("fctname", s.fct);
        r.put("levelname", s.level);
        r.put("logo", "");
        r.put("piccount", 20 + spec.id % 20);
        r.put("minprice", min == 0 ? "0" : money(min));
        r.put("facprice", money(spec.price));
        r.put("displacement", spec.engine);
        r.put("transmission", "自动");
        r.put("drivertype", "前驱");
        r.put("structure", s.level.contains("SUV") ? "SUV" : "三厢");
        int pageCount = (dealers.size() + pageSize - 1) / pageSize;
        r.put("rowcount", dealers.size());
        r.put("pagecount", pageCount);
        JSONArray list = new JSONArray();
        for (int i = (pageIndex - 1) * pageSize; i < Math.min(dealers.size(), pageIndex * pageSize); i++) {
            Dealer d = dealers.get(i);
            JSONObject o = new JSONObject(true);
            o.put("dealerid", d.id);
            o.put("dealername", d.name);
            o.put("dealershortname", d.shortName);
            o.put("dealeraddress", d.address);
            o.put("dealerprice", money(d.priceOf(spec)) + "万");
            o.put("dealerphone", d.phone);
            o.put("dealeris24hour", d.phone.startsWith("400") ? 1 : 0);
            o.put("dealerisauth", d.phone.startsWith("400") ? 1 : 0);
            o.put("ispromotion", d.share < 0.92 ? 1 : 0);
            o.put("orderrange", "售全市");
            o.put("latbaidu", d.lat);
            o.put("lonbaidu", d.lon);
            o.put("distance", order == 3 ? round(distance(myLat, myLon, d)) : 0);
            o.put("ishjkdealer", d.hjk);
            list.add(o);
        }
        r.put("dealerlist", list);
        return ok(r);
    }

    private static double parse(String v) {
        try {
            return Double.parseDouble(v);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** Great-circle distance in km. */
    private static double distance(double lat, double lon, Dealer d) {
        double p1 = Math.toRadians(lat), p2 = Math.toRadians(d.lat);
        double dp = p2 - p1, dl = Math.toRadians(d.lon - lon);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static String dealerSpecs(int dealerId, int seriesId) {
        Series s = findSeries(seriesId);
        Dealer dealer = null;
        for (Dealer d : DEALERS) if (d.id == dealerId) dealer = d;
        if (s == null || dealer == null || dealer.brandId != s.brandId) return fail(102, "该经销商不售此车系");
        JSONArray list = new JSONArray();
        for (Spec spec : SPECS) {
            if (spec.series == s && spec.saleState == 1) {
                JSONObject o = new JSONObject(true);
                o.put("specid", spec.id);
                o.put("specname", spec.name);
                o.put("price", money(dealer.priceOf(spec)));
                list.add(o);
            }
        }
        JSONObject r = new JSONObject();
        r.put("list", list);
        return ok(r);
    }

    /** Dealers to ask for a price; with spec 0 the series' first spec on sale is meant. */
    private static String orderDealers(int cityId, int seriesId, int specId) {
        Series s = findSeries(seriesId);
        if (s == null || s.saleState != 1) return fail(102, "该车没有4S店报价");
        Spec spec = findSpec(specId);
        if (spec == null || spec.series != s) {
            spec = null;
            for (Spec sp : SPECS) if (sp.series == s && sp.saleState == 1 && spec == null) spec = sp;
        }
        JSONArray list = new JSONArray();
        for (Dealer d : dealersFor(s, cityId)) {
            JSONObject o = new JSONObject(true);
            o.put("dealerid", d.id);
            o.put("dealername", d.shortName);
            o.put("address", d.address);
            o.put("ishjkdealer", d.hjk);
            list.add(o);
        }
        JSONObject r = new JSONObject(true);
        r.put("specid", spec.id);
        r.put("list", list);
        return ok(r);
    }

    private static String createOrders(StubServer.Request req) {
        JSONObject reply = new JSONObject(true);
        JSONArray list;
        try {
            list = "2".equals(req.param("type")) ? JSON.parseArray(req.param("orderlist")) : null;
        } catch (JSONException e) {
            list = null;
        }
        if (list == null || list.isEmpty()) {
            reply.put("success", false);
            reply.put("errorCode", 1);
            reply.put("message", "订单格式错误");
            return reply.toJSONString();
        }
        for (int i = 0; i < list.size(); i++) {
            JSONObject o = list.getJSONObject(i);
            String phone = o.getString("phone");
            if (phone == null || !phone.matches("1\\d{10}") || o.getIntValue("dealerid") == 0) {
                reply.put("success", false);
                reply.put("errorCode", 2);
                reply.put("message", "第" + (i + 1) + "条订单不完整");
                return reply.toJSONString();
            }
        }
        for (int i = 0; i < list.size(); i++) ORDERS.add(list.getJSONObject(i));
        reply.put("success", true);
        reply.put("errorCode", 0);
        reply.put("message", "提交成功" + list.size() + "条");
        return reply.toJSONString();
    }
}
