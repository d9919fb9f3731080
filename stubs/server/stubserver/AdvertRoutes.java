// Stand-in for the ad server (ads.example) that the advert SDK's ad data points at: it holds the ads of
// the shipped slots, serves each ad's placeholder image (one solid colour) and landing page, and counts
// the view and click tracks and the third-party monitor calls it is sent. A click track that carries the
// landing address redirects there after counting.
package stubserver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class AdvertRoutes implements StubServer.Routes {

    /** One ad the server holds. */
    static final class Ad {
        final int space;
        final String title;
        final int width;
        final int height;
        final int rgb;

        Ad(int space, String title, int width, int height, int rgb) {
            this.space = space;
            this.title = title;
            this.width = width;
            this.height = height;
            this.rgb = rgb;
        }
    }

    private static final Map<String, Ad> ADS = new LinkedHashMap<>();
    private static final Map<String, AtomicInteger> COUNTS = new ConcurrentHashMap<>();

    static {
        ADS.put("5201", new Ad(52, "开屏广告", 720, 1000, 0x3F6FB5));
        ADS.put("5701", new Ad(57, "插屏广告一", 640, 200, 0x4CAF50));
        ADS.put("5702", new Ad(57, "插屏广告二", 640, 200, 0xFF9800));
        ADS.put("6101", new Ad(61, "科一首页广告", 640, 200, 0x2196F3));
        ADS.put("6301", new Ad(63, "科四首页广告", 640, 200, 0x3F51B5));
        ADS.put("6501", new Ad(65, "科二首页广告", 640, 200, 0xE91E63));
        ADS.put("6601", new Ad(66, "科三首页广告", 640, 200, 0xFF5722));
        ADS.put("6701", new Ad(67, "拿本首页广告", 640, 200, 0x795548));
        ADS.put("6801", new Ad(68, "分享页广告一", 640, 250, 0x9C27B0));
        ADS.put("6802", new Ad(68, "分享页广告二", 640, 250, 0x009688));
    }

    /** How many tracks of a kind ("view", "click", "monitor-online", "monitor-offline") an ad got. */
    public static int count(String advertId, String kind) {
        AtomicInteger n = COUNTS.get(advertId + "/" + kind);
        return n == null ? 0 : n.get();
    }

    private static int add(String advertId, String kind) {
        return COUNTS.computeIfAbsent(advertId + "/" + kind, k -> new AtomicInteger()).incrementAndGet();
    }

    @Override
    public void register(StubServer server) {
        server.route("ads.example", "/advert/image/", this::image);
        server.route("ads.example", "/advert/page/", this::page);
        server.route("ads.example", "/advert/track", this::track);
        server.route("ads.example", "/advert/monitor", this::monitor);
    }

    private static Ad held(StubServer.Request req, String id) throws IOException {
        Ad ad = id == null ? null : ADS.get(id);
        if (ad == null) {
            req.reply(404, "text/plain", ("no advert " + id).getBytes(StandardCharsets.UTF_8));
        }
        return ad;
    }

    private void image(StubServer.Request req) throws IOException {
        String id = req.path.substring("/advert/image/".length()).replace(".png", "");
        Ad ad = held(req, id);
        if (ad != null) {
            req.reply(200, "image/png", png(ad.width, ad.height, ad.rgb));
        }
    }

    private void page(StubServer.Request req) throws IOException {
        String id = req.path.substring("/advert/page/".length());
        Ad ad = held(req, id);
        if (ad != null) {
            req.text("text/html; charset=utf-8", "<html><head><title>" + ad.title + "</title></head><body><h1>"
                    + ad.title + "</h1><p>" + count(id, "click") + "</p></body></html>");
        }
    }

    private void track(StubServer.Request req) throws IOException {
        String id = req.param("advert");
        Ad ad = held(req, id);
        if (ad == null) {
            return;
        }
        String type = req.param("type");
        if (!"view".equals(type) && !"click".equals(type)) {
            req.reply(400, "text/plain", ("bad track type " + type).getBytes(StandardCharsets.UTF_8));
            return;
        }
        int n = add(id, type);
        String target = req.param("url");
        if ("click".equals(type) && target != null && !target.isEmpty()) {
            req.exchange.getResponseHeaders().set("Location", target);
            req.reply(302, "text/plain", new byte[0]);
        } else {
            req.json("{\"advert\":\"" + id + "\",\"space\":" + ad.space + ",\"type\":\"" + type + "\",\"count\":" + n + "}");
        }
    }

    private void monitor(StubServer.Request req) throws IOException {
        String id = req.param("advert");
        if (held(req, id) != null) {
            int n = add(id, "monitor-" + req.param("mode"));
            req.json("{\"advert\":\"" + id + "\",\"count\":" + n + "}");
        }
    }

    /** A PNG of one solid colour. */
    static byte[] png(int width, int height, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            byte[] row = new byte[1 + width * 3];
            for (int x = 0; x < width; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < height; y++) {
                z.write(row);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        byte[] header = {0, 0, 0, 0, 0, 0, 0, 0, 8, 2, 0, 0, 0};
        putInt(header, 0, width);
        putInt(header, 4, height);
        chunk(out, "IHDR", header);
        chunk(out, "IDAT", raw.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] len = new byte[4];
        putInt(len, 0, data.length);
        out.write(len);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        byte[] c = new byte[4];
        putInt(c, 0, (int) crc.getValue());
        out.write(c);
    }

    private static void putInt(byte[] b, int at, int v) {
        b[at] = (byte) (v >>> 24);
        b[at + 1] = (byte) (v >>> 16);
        b[at + 2] = (byte) (v >>> 8);
        b[at + 3] = (byte) v;
    }
}
