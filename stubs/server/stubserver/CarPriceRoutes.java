// Car-price paths on the replacement server: the app API's car catalogue (api.example
// api/open/bitauto/...: brands, cities, serials, car types, price cuts, images, recommendations, click
// log, orders, user profile), the partner dealer list and the SOAP order service (partner.bitauto.com),
// the forward geocoder and the static map image (api.map.baidu.com) and the car pictures
// (www.imagehost.example/bitauto/). Answers come from the small catalogue below and from what was sent.
package stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class CarPriceRoutes implements StubServer.Routes {
    static final String API = "/api/open/bitauto/";
    static final String IMG = "http://www.imagehost.example/bitauto/";

    /** Orders received by bitauto-order/create.htm and save.htm, newest last. */
    public static final List<JSONObject> orders = new CopyOnWriteArrayList<>();
    /** Orders received by the SOAP addOrder call: field name to value. */
    public static final List<JSONObject> soapOrders = new CopyOnWriteArrayList<>();
    /** Clicks logged: path and the posted parameters. */
    public static final List<String> clicks = new CopyOnWriteArrayList<>();
    /** Profiles saved by user-profile/save.htm. */
    public static final List<JSONObject> profiles = new CopyOnWriteArrayList<>();

    // province, city id, city name, latitude, longitude
    static final String[][] CITIES = {
            {"北京", "201", "北京", "39.9042", "116.4074"},
            {"上海", "2401", "上海", "31.2304", "121.4737"},
            {"广东", "501", "广州", "23.1291", "113.2644"},
            {"广东", "502", "深圳", "22.5431", "114.0579"},
            {"湖北", "1701", "武汉", "30.5928", "114.3055"},
            {"浙江", "3001", "杭州", "30.2741", "120.1551"}};
    // brand id, name, spell, country
    static final String[][] BRANDS = {
            {"9", "奥迪", "A", "germany"}, {"3", "宝马", "B", "germany"}, {"14", "本田", "B", "japan"},
            {"8", "大众", "D", "germany"}, {"7", "丰田", "F", "japan"}, {"30", "吉利", "J", "china"}};
    static final String[] HOT_BRANDS = {"9", "8", "7", "3"};
    // serial id, brand id, factory id, factory, name, level code, level, country, displacement, min, max (万元)
    static final String[][] SERIALS = {
            {"2593", "9", "91", "一汽-大众奥迪", "奥迪A4L", "jc", "中型车", "germany", "1.8T/2.0T", "27.28", "40.08"},
            {"3152", "9", "92", "奥迪(进口)", "奥迪Q5", "suv", "SUV", "germany", "2.0T", "38.98", "58.96"},
            {"1904", "3", "31", "华晨宝马", "宝马3系", "jc", "中型车", "germany", "2.0T", "28.60", "48.90"},
            {"1760", "14", "141", "广汽本田", "雅阁", "jc", "中型车", "japan", "2.0L/2.4L", "17.98", "26.98"},
            {"1655", "14", "142", "东风本田", "CR-V", "suv", "SUV", "japan", "2.0L/2.4L", "18.98", "26.98"},
            {"1568", "8", "81", "上海大众", "朗逸", "jc", "紧凑型车", "germany", "1.6L/1.4T", "10.99", "15.99"},
            {"2380", "8", "82", "一汽-大众", "迈腾", "jc", "中型车", "germany", "1.8T/2.0T", "18.99", "30.99"},
            {"1574", "7", "71", "一汽丰田", "卡罗拉", "jc", "紧凑型车", "japan", "1.6L/1.8L", "10.78", "17.58"},
            {"3580", "30", "301", "吉利汽车", "博越", "suv", "SUV", "china", "1.8T/2.0L", "9.88", "15.78"}};
    // dealer id, city id, short name, full name, type, address, tel
    public static final String[][] DEALERS = {
            {"100101", "201", "北京中汽南方", "北京中汽南方汽车销售有限公司", "4S店", "北京市丰台区南四环西路188号", "4008001001"},
            {"100102", "201", "北京燕宝", "北京燕宝汽车贸易有限公司", "4S店", "北京市朝阳区东四环北路6号", "4008001002"},
            {"100103", "201", "北京运通", "北京运通汽车服务有限公司", "综合店", "北京市海淀区北四环西路20号", "4008001003"},
            {"100104", "201", "北京博瑞", "北京博瑞汽车销售服务有限公司", "4S店", "北京市大兴区亦庄经济开发区8号", "4008001004"},
            {"240101", "2401", "上海永达", "上海永达汽车销售有限公司", "4S店", "上海市浦东新区张杨路1号", "4008002001"},
            {"240102", "2401", "上海百联", "上海百联汽车服务贸易有限公司", "4S店", "上海市徐汇区漕溪北路2号", "4008002002"},
            {"170101", "1701", "武汉东风", "武汉东风汽车销售有限公司", "4S店", "武汉市江汉区解放大道300号", "4008003001"},
            {"170102", "1701", "武汉三环", "武汉三环汽车销售服务有限公司", "综合店", "武汉市洪山区珞喻路10号", "4008003002"},
            {"50101", "501", "广州骏佳", "广州骏佳汽车销售有限公司", "4S店", "广州市天河区黄埔大道西100号", "4008004001"}};

    @Override
    public void register(StubServer server) {
        server.route("api.example", API + "car-type-basic/get-all-hot-brand.htm", req -> req.json(ok(hotBrands(), null)));
        server.route("api.example", API + "car-type-basic/get-grouped-brand.htm", req -> req.json(ok(groupedBrands(), null)));
        server.route("api.example", API + "car-type-basic/get-all-city.htm", req -> req.json(ok(allCities(), null)));
        server.route("api.example", API + "car-type-basic/get-grouped-serial-list.htm",
                req -> req.json(ok(groupedSerials(req.param("bsID")), null)));
        server.route("api.example", API + "car-type-basic/search.htm", req -> search(req));
        server.route("api.example", API + "car-type-basic/get-grouped-cartype-list.htm",
                req -> req.json(ok(carTypes(req.param("csID")), null)));
        server.route("api.example", API + "car-type-basic/reduce-price.htm", req -> reducePrice(req));
        server.route("api.example", API + "car-type-basic/get-recent-inquiry.htm", req -> req.json(ok(recentInquiries(), null)));
        server.route("api.example", API + "car-type-basic/getSerialImage.htm",
                req -> req.json(ok(images(req.param("csID"), req.param("limit")), null)));
        server.route("api.example", API + "car-type-basic/get-all-recommend.htm", req -> req.json(ok(recommend(req), null)));
        server.route("api.example", API + "log/", req -> {
            clicks.add(req.path + "?" + JSON.toJSONString(req.params));
            req.json(ok(null, null));
        });
        server.route("api.example", "/api/open/bitauto-order/", req -> saveOrders(req));
        server.route("api.example", API + "user-profile/save.htm", req -> {
            profiles.add(new JSONObject(new java.util.LinkedHashMap<String, Object>(req.params)));
            req.json(ok(null, null));
        });
        server.route("partner.bitauto.com", "/API/Common/Handler.ashx", req -> req.json(dealers(req)));
        server.route("partner.bitauto.com", "/api/order/service.asmx", req -> soapAddOrder(req));
        server.route("api.map.baidu.com", "/geocoding/v3/", req -> req.json(geocode(req.param("city"), req.param("address"))));
        server.route("api.map.baidu.com", "/staticimage", req -> req.reply(200, "image/png", png(new Color(0xE8, 0xEE, 0xE0), true)));
        server.route("www.imagehost.example", "/bitauto/", req -> req.reply(200, "image/png",
                png(new Color(0x15 + (req.path.hashCode() & 0x7f), 0x64, 0xD2), false)));
    }

    // ---- envelope

    static String ok(Object data, JSONObject paging) {
        JSONObject json = new JSONObject(true);
        json.put("success", true);
        json.put("errorCode", 0);
        json.put("message", "");
        if (data != null) json.put("data", data);
        if (paging != null) json.put("paging", paging);
        return json.toJSONString();
    }

    static String fail(int code, String message) {
        JSONObject json = new JSONObject(true);
        json.put("success", false);
        json.put("errorCode", code);
        json.put("message", message);
        return json.toJSONString();
    }

    static int intParam(StubServer.Request req, String name, int dflt) {
        try {
            return Integer.parseInt(req.param(name));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static float floatParam(StubServer.Request req, String name, float dflt) {
        try {
            return Float.parseFloat(req.param(name));
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    // ---- catalogue

    static JSONObject brand(String[] b) {
        JSONObject json = new JSONObject(true);
        json.put("BsID", Integer.parseInt(b[0]));
        json.put("BsName", b[1]);
        json.put("Spell", b[2]);
        json.put("country", b[3]);
        json.put("Logo", IMG + "logo_" + b[0] + "_1.png");
        return json;
    }

    static String[] brandById(String id) {
        for (String[] b : BRANDS) if (b[0].equals(id)) return b;
        return null;
    }

    static JSONArray hotBrands() {
        JSONArray list = new JSONArray();
        for (String id : HOT_BRANDS) list.add(brand(brandById(id)));
        return list;
    }

    static JSONArray groupedBrands() {
        JSONArray groups = new JSONArray();
        JSONObject current = null;
        for (String[] b : BRANDS) {
            if (current == null || !current.getString("firstLetter").equals(b[2])) {
                current = new JSONObject(true);
                current.put("firstLetter", b[2]);
                current.put("lists", new JSONArray());
                groups.add(current);
            }
            current.getJSONArray("lists").add(brand(b));
        }
        return groups;
    }

    static JSONObject allCities() {
        JSONArray provinces = new JSONArray();
        JSONObject province = null;
        for (String[] c : CITIES) {
            if (province == null || !province.getString("name").equals(c[0])) {
                province = new JSONObject(true);
                province.put("id", "p" + c[1]);
                province.put("name", c[0]);
                province.put("list", new JSONArray());
                provinces.add(province);
            }
            JSONObject city = new JSONObject(true);
            city.put("id", c[1]);
            city.put("name", c[2]);
            province.getJSONArray("list").add(city);
        }
        JSONObject data = new JSONObject(true);
        data.put("provinces", provinces);
        return data;
    }

    static String[] cityById(String id) {
        for (String[] c : CITIES) if (c[1].equals(id)) return c;
        return null;
    }

    static JSONObject serial(String[] s) {
        JSONObject json = new JSONObject(true);
        json.put("CsID", Integer.parseInt(s[0]));
        json.put("BsID", Integer.parseInt(s[1]));
        json.put("CbID", Integer.parseInt(s[2]));
        json.put("CBName", s[3]);
        json.put("CsShowName", s[4]);
        json.put("Type", s[5]);
        json.put("Level", s[6]);
        json.put("Country", s[7]);
        json.put("Displacement", s[8]);
        json.put("minPrice", Float.parseFloat(s[9]));
        json.put("maxPrice", Float.parseFloat(s[10]));
        json.put("CsPic", IMG + "serial_" + s[0] + "_1.png");
        json.put("CoverImage", IMG + "cover_" + s[0] + "_1.png");
        json.put("Logo", IMG + "logo_" + s[1] + "_1.png");
        json.put("ImageCount", images(s[0], "5000").size());
        return json;
    }

    public static String[] serialById(String id) {
        for (String[] s : SERIALS) if (s[0].equals(id)) return s;
        return null;
    }

    public static JSONArray groupedSerials(String bsId) {
        JSONArray factories = new JSONArray();
        for (String[] s : SERIALS) {
            if (!s[1].equals(bsId)) continue;
            JSONObject factory = null;
            for (Object f : factories) {
                if (((JSONObject) f).getIntValue("cbID") == Integer.parseInt(s[2])) factory = (JSONObject) f;
            }
            if (factory == null) {
                factory = new JSONObject(true);
                factory.put("cbID", Integer.parseInt(s[2]));
                factory.put("cbName", s[3]);
                factory.put("list", new JSONArray());
                factories.add(factory);
            }
            factory.getJSONArray("list").add(serial(s));
        }
        return factories;
    }

    static void search(StubServer.Request req) throws IOException {
        float min = floatParam(req, "min", 0), max = floatParam(req, "max", Float.MAX_VALUE);
        String level = req.param("level"), country = req.param("country");
        List<JSONObject> found = new ArrayList<>();
        for (String[] s : SERIALS) {
            float smin = Float.parseFloat(s[9]);
            if (smin < min || smin > max) continue;
            if (level != null && !level.equals(s[5])) continue;
            if (country != null && !country.equals(s[7])) continue;
            found.add(serial(s));
        }
        page(req, found, 5);
    }

    static void page(StubServer.Request req, List<JSONObject> all, int size) throws IOException {
        int page = Math.max(1, intParam(req, "page", 1));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) data.add(all.get(i));
        JSONObject paging = new JSONObject(true);
        paging.put("page", page);
        paging.put("total", all.size());
        req.json(ok(data, paging));
    }

    static JSONObject car(String[] s, int id, String year, String name, float price) {
        JSONObject json = new JSONObject(true);
        json.put("CarID", id);
        json.put("CsID", Integer.parseInt(s[0]));
        json.put("CarName", name);
        json.put("CarYear", year);
        json.put("CarReferPrice", String.format("%.2f万", price));
        json.put("minPrice", price - 1.5f);
        json.put("maxPrice", price);
        json.put("Displacement", s[8].split("/")[0]);
        json.put("Gearbox", "自动");
        json.put("Power", "140kW");
        json.put("CoverImage", IMG + "car_" + id + "_1.png");
        return json;
    }

    public static JSONObject carTypes(String csId) {
        String[] s = serialById(csId);
        JSONObject data = new JSONObject(true);
        JSONArray years = new JSONArray();
        JSONArray list = new JSONArray();
        if (s != null) {
            int base = Integer.parseInt(s[0]) * 10;
            float min = Float.parseFloat(s[9]), max = Float.parseFloat(s[10]);
            String[][] yearCars = {{"2016款", "舒适型", "豪华型"}, {"2015款", "标准型"}};
            int n = 0;
            for (String[] y : yearCars) {
                JSONObject group = new JSONObject(true);
                group.put("name", y[0]);
                JSONArray cars = new JSONArray();
                for (int i = 1; i < y.length; i++) {
                    float price = min + (max - min) * n / 3f;
                    cars.add(car(s, base + n, y[0].replace("款", ""), s[4] + " " + y[0] + " " + y[i], price));
                    n++;
                }
                group.put("list", cars);
                list.add(group);
                years.add(y[0]);
            }
        }
        data.put("years", years);
        data.put("list", list);
        return data;
    }

    static String[] carById(int carId) {
        for (String[] s : SERIALS) {
            int base = Integer.parseInt(s[0]) * 10;
            if (carId >= base && carId < base + 3) return s;
        }
        return null;
    }

    public static JSONObject dealer(String[] d, String[] s) {
        JSONObject json = new JSONObject(true);
        json.put("dealerId", d[0]);
        json.put("dealerShortName", d[2]);
        json.put("bizMode", d[4]);
        json.put("address", d[5]);
        json.put("tel400", d[6]);
        float min = Float.parseFloat(s[9]);
        json.put("vendorPrice", String.format("%.2f", min));
        json.put("minPrice", String.format("%.2f", min - 1.2f));
        json.put("maxPrice", String.format("%.2f", min - 0.5f));
        json.put("promotePrice", String.format("%.2f", min - 1.2f));
        json.put("saleRange", "本市");
        String[] city = cityById(d[1]);
        json.put("Latitude", city[3]);
        json.put("Longitude", city[4]);
        return json;
    }

    /** The partner's recommend_dealers_carid: the dealers of a city that sell the car, at most endRecord. */
    static String dealers(StubServer.Request req) {
        JSONArray list = new JSONArray();
        if (!"recommend_dealers_carid".equals(req.param("op"))) return list.toJSONString();
        String[] s = carById(intParam(req, "carid", -1));
        int max = intParam(req, "endRecord", 1000);
        if (s == null) return list.toJSONString();
        for (String[] d : DEALERS) {
            if (d[1].equals(req.param("cityId")) && list.size() < max) list.add(dealer(d, s));
        }
        return list.toJSONString();
    }

    public static List<JSONObject> cutPrices() {
        List<JSONObject> all = new ArrayList<>();
        int id = 1;
        for (String[] d : DEALERS) {
            for (String[] s : SERIALS) {
                if ((Integer.parseInt(s[0]) + Integer.parseInt(d[0])) % 3 != 0) continue;
                String[] city = cityById(d[1]);
                float refer = Float.parseFloat(s[10]);
                float cut = 0.5f + (id % 7) * 0.6f;
                JSONObject json = new JSONObject(true);
                json.put("id", id);
                json.put("CarId", Integer.parseInt(s[0]) * 10);
                json.put("CarName", s[4] + " 2016款 舒适型");
                json.put("CarYear", "2016");
                json.put("CsShowName", s[4]);
                json.put("SerialId", Integer.parseInt(s[0]));
                json.put("BsId", Integer.parseInt(s[1]));
                json.put("CarImage", IMG + "car_" + s[0] + "_1.png");
                json.put("CityId", d[1]);
                json.put("CityName", city[2]);
                json.put("DealerId", Integer.parseInt(d[0]));
                json.put("DealerName", d[2]);
                json.put("DealerFullName", d[3]);
                json.put("DealerType", d[4]);
                json.put("DealerAddress", d[5]);
                json.put("DealerTel", d[6]);
                json.put("ReferPrice", refer);
                json.put("DepreciatePrice", cut);
                json.put("SalePrice", refer - cut);
                json.put("RemainDay", 3 + id % 20);
                json.put("SaleRegion", city[2]);
                json.put("StoreState", "现车充足");
                json.put("UpdateTime", 1450000000000L + id * 3600000L);
                json.put("BaiduMapLat", Float.parseFloat(city[3]));
                json.put("BaiduMapLng", Float.parseFloat(city[4]));
                all.add(json);
                id++;
            }
        }
        return all;
    }

    static void reducePrice(StubServer.Request req) throws IOException {
        float min = floatParam(req, "min", 0), max = floatParam(req, "max", Float.MAX_VALUE);
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject c : cutPrices()) {
            if (req.param("cityId") != null && !req.param("cityId").equals(c.getString("CityId"))) continue;
            if (req.param("bsId") != null && !req.param("bsId").equals(c.getString("BsId"))) continue;
            if (req.param("serialId") != null && !req.param("serialId").equals(c.getString("SerialId"))) continue;
            float sale = c.getFloatValue("SalePrice");
            if (sale < min || sale > max) continue;
            found.add(c);
        }
        Comparator<JSONObject> order;
        switch (intParam(req, "type", 0)) {
            case 1: order = Comparator.comparingLong((JSONObject c) -> c.getLongValue("UpdateTime")).reversed(); break;
            case 2: order = Comparator.comparingDouble((JSONObject c) -> c.getFloatValue("SalePrice")).reversed(); break;
            case 3: order = Comparator.comparingDouble((JSONObject c) -> c.getFloatValue("SalePrice")); break;
            default: order = Comparator.comparingDouble((JSONObject c) -> c.getFloatValue("DepreciatePrice")).reversed();
        }
        found.sort(order);
        page(req, found, 5);
    }

    /** The latest orders received, with the phone numbers masked. */
    static JSONArray recentInquiries() {
        JSONArray list = new JSONArray();
        for (int i = orders.size() - 1; i >= 0 && list.size() < 10; i--) {
            JSONObject o = orders.get(i);
            String phone = String.valueOf(o.getString("mobile"));
            JSONObject json = new JSONObject(true);
            json.put("name", o.getString("userName"));
            json.put("phone", phone);
            json.put("shieldedPhone", phone.length() >= 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone);
            json.put("minutes", Math.max(1, (int) ((System.currentTimeMillis() - o.getLongValue("createTime")) / 60000)));
            String[] s = serialById(o.getString("serialId"));
            json.put("message", "询问了" + (s != null ? s[4] : "车型") + "的底价");
            list.add(json);
        }
        return list;
    }

    static JSONArray images(String csId, String limit) {
        JSONArray list = new JSONArray();
        String[] s = serialById(csId);
        if (s == null) return list;
        int max = 5000;
        try {
            max = Integer.parseInt(limit);
        } catch (RuntimeException e) {
        }
        String[] names = {"外观", "前脸", "侧面", "车尾", "中控", "座椅"};
        for (int i = 0; i < names.length && list.size() < max; i++) {
            JSONObject json = new JSONObject(true);
            json.put("ImgId", Integer.parseInt(csId) * 100 + i);
            json.put("SerialId", Integer.parseInt(csId));
            json.put("Name", s[4] + names[i]);
            json.put("Url", IMG + "img_" + csId + "_" + i + "_1.png");
            json.put("Link", "http://html.example/bitauto/photo/" + csId + "/" + i);
            list.add(json);
        }
        return list;
    }

    /** Brands and serials whose starting price lies in the budget (min-max, 万元; a max of 0 has no upper bound). */
    static JSONObject recommend(StubServer.Request req) {
        float min = floatParam(req, "min", 0), max = floatParam(req, "max", Float.MAX_VALUE);
        if (max == 0) max = Float.MAX_VALUE;
        List<String> brands = new ArrayList<>();
        List<String> serials = new ArrayList<>();
        for (String[] s : SERIALS) {
            float smin = Float.parseFloat(s[9]);
            if (smin < min || smin > max) continue;
            serials.add(s[0]);
            if (!brands.contains(s[1])) brands.add(s[1]);
        }
        JSONObject data = new JSONObject(true);
        data.put("brands", String.join(",", brands));
        data.put("serials", String.join(",", serials));
        return data;
    }

    static void saveOrders(StubServer.Request req) throws IOException {
        String list = req.param("orderList");
        if (list == null) {
            req.json(fail(1, "orderList missing"));
            return;
        }
        JSONArray posted = JSON.parseArray(list);
        for (Object o : posted) {
            JSONObject order = (JSONObject) o;
            String mobile = order.getString("mobile");
            if (mobile == null || !mobile.matches("1\\d{10}")) {
                req.json(fail(2, "手机号码无效"));
                return;
            }
        }
        for (Object o : posted) {
            JSONObject order = (JSONObject) o;
            order.put("path", req.path);
            orders.add(order);
        }
        req.json(ok(posted.size(), null));
    }

    static final Pattern FIELD = Pattern.compile("<(\\w+)(?:\\s[^>]*)?>([^<]*)</\\1>");

    /** SOAP addOrder: answers 1 for an order with a dealer and an 11-digit mobile, else 0. */
    static void soapAddOrder(StubServer.Request req) throws IOException {
        String body = req.bodyText();
        int start = body.indexOf("<addOrder");
        JSONObject order = new JSONObject(true);
        if (start >= 0) {
            Matcher m = FIELD.matcher(body.substring(start));
            while (m.find()) order.put(m.group(1), m.group(2));
        }
        String result;
        if (start < 0) {
            req.reply(500, "text/xml; charset=utf-8", soapFault("no addOrder in the request").getBytes("UTF-8"));
            return;
        }
        boolean valid = String.valueOf(order.get("Mobile")).matches("1\\d{10}") && intValue(order.get("DealerId")) > 0;
        result = valid ? "1" : "0";
        if (valid) soapOrders.add(order);
        req.text("text/xml; charset=utf-8", "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
                + "<soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body>"
                + "<addOrderResponse xmlns=\"http://bitauto.com/\"><addOrderResult>" + result + "</addOrderResult></addOrderResponse>"
                + "</soap:Body></soap:Envelope>");
    }

    static int intValue(Object o) {
        try {
            return Integer.parseInt(String.valueOf(o));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    static String soapFault(String message) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
                + "<soap:Body><soap:Fault><faultcode>soap:Client</faultcode><faultstring>" + message
                + "</faultstring></soap:Fault></soap:Body></soap:Envelope>";
    }

    /** Forward geocoding: an address in a known city lies near that city's centre. */
    static String geocode(String cityName, String address) {
        if (cityName == null || address == null || address.isEmpty()) return "{\"status\":1,\"msg\":\"no address\"}";
        for (String[] c : CITIES) {
            if (cityName.startsWith(c[2]) || address.contains(c[2])) {
                int h = address.hashCode();
                double lat = Double.parseDouble(c[3]) + ((h & 0xff) - 128) / 5000.0;
                double lng = Double.parseDouble(c[4]) + (((h >> 8) & 0xff) - 128) / 5000.0;
                return "{\"status\":0,\"result\":{\"location\":{\"lng\":" + lng + ",\"lat\":" + lat + "},\"precise\":1}}";
            }
        }
        return "{\"status\":1,\"msg\":\"no result\"}";
    }

    static byte[] png(Color color, boolean marker) throws IOException {
        BufferedImage image = new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, 120, 80);
        if (marker) {
            g.setColor(new Color(0xF4, 0x43, 0x36));
            g.fillOval(52, 28, 16, 16);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
