// Core's paths on the replacement server: the remote config and the app update check on 0.0.0.0, the
// data update package, the message pop-ups, the web view inject rules, the call reports and the pages
// the web screens open.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class CoreRoutes implements StubServer.Routes {
    /** Call reports received, newest last. */
    public static final List<String> callReports = new CopyOnWriteArrayList<>();
    /** Show records that the message pop-ups sent, gzipped JSON as received. */
    public static final List<byte[]> messageRecords = new CopyOnWriteArrayList<>();
    /** The answers each path gives; tests may set them. */
    public static volatile String config = "{\"success\":true,\"cacheTime\":3600,\"checkTime\":3600,"
            + "\"data\":{\"advert_startup_interval\":\"120\",\"show_baojia_menu\":\"[\\\"solvino\\\"]\"}}";
    public static volatile String appUpdate = "{\"success\":false}";
    public static volatile String dataUpdate = "";
    public static volatile String messages = "{\"success\":true,\"data\":[]}";
    public static volatile String callReply = "ok";

    @Override
    public void register(StubServer server) {
        server.route("0.0.0.0", "/", request -> {
            // the config and the app update check share the address: the update check names contendApp
            request.json(request.param("contendApp") != null ? appUpdate : config);
        });
        server.route("api.example", "/api/open/update/check.htm", request -> request.text("text/plain; charset=utf-8", dataUpdate));
        server.route("api.example", "/api/open/update/package.zip", request -> request.reply(200, "application/zip", updatePackage()));
        server.route("api.example", "/api/open/message/pull.htm", request -> {
            messageRecords.add(request.body);
            request.json(messages);
        });
        server.route("api.example", "/api/open/webview/inject-rules.htm", request -> request.json(
                "{\"success\":true,\"data\":{\"whitelist\":[\"html.example\"],\"rules\":[]}}"));
        server.route("call.example", "/callphone.ashx", request -> {
            callReports.add(request.exchange.getRequestURI().toString());
            request.text("text/plain", callReply);
        });
        server.route("api.map.baidu.com", "/geocoder/v2/", request -> {
            String[] at = request.param("location").split(",");
            double lat = Double.parseDouble(at[0]), lng = Double.parseDouble(at[1]);
            String[] best = CITIES[0];
            for (String[] city : CITIES) {
                if (distance(city, lat, lng) < distance(best, lat, lng)) best = city;
            }
            request.json("{\"status\":0,\"result\":{\"addressComponent\":{\"province\":\"" + best[0]
                    + "\",\"city\":\"" + best[1] + "\",\"district\":\"\"}}}");
        });
        server.route("down.example", "/files/", request -> {
            // a file of 20000 bytes, answering a Range request with the rest of it
            byte[] file = new byte[20000];
            for (int i = 0; i < file.length; i++) file[i] = (byte) i;
            String range = request.exchange.getRequestHeaders().getFirst("Range");
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
            byte[] rest = java.util.Arrays.copyOfRange(file, from, file.length);
            request.exchange.getResponseHeaders().set("Content-Type", "application/octet-stream");
            request.exchange.sendResponseHeaders(from > 0 ? 206 : 200, rest.length);
            request.exchange.getResponseBody().write(rest);
        });
        server.route("html.example", "/", request -> request.text("text/html; charset=utf-8",
                "<html><head><title>页面</title></head><body><p>" + request.path + "</p></body></html>"));
    }

    /** Province, city, latitude, longitude: the reverse geocoder names the nearest. */
    static final String[][] CITIES = {
            {"北京市", "北京市", "39.90", "116.40"}, {"上海市", "上海市", "31.23", "121.47"},
            {"广东省", "广州市", "23.13", "113.26"}, {"广东省", "深圳市", "22.54", "114.06"},
            {"湖北省", "武汉市", "30.59", "114.30"}, {"四川省", "成都市", "30.66", "104.07"}};

    static double distance(String[] city, double lat, double lng) {
        return Math.hypot(Double.parseDouble(city[2]) - lat, Double.parseDouble(city[3]) - lng);
    }

    /** A data update package: desc.txt naming one file, and that file. */
    static byte[] updatePackage() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("desc.txt"));
            zip.write("notice=notice.txt\n".getBytes(StandardCharsets.UTF_8));
            zip.putNextEntry(new ZipEntry("notice.txt"));
            zip.write("数据已更新".getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }
}
