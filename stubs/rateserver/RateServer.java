/*
 * Replacement for the app's rate server (which cannot be had), written from the app's calls
 * (com.galteno.clac.api.ApiService). It serves rate/exchangeRate, rate/allList, rate/currencyList,
 * rate/history, app/about and app/contactList as JSON computed from rates.json and the request,
 * and plain one-colour PNG placeholders at logo/<abbreviation>.png and banner/<id>.png.
 */
package rateserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;

public class RateServer {

    /** rates.json as read; see the comment at its top. */
    static class Data {
        String target;
        String local;
        int historyDays;
        List<Currency> currencies;
        List<Channel> channels;
        List<BannerData> banners;
        List<String> appNames;
        String aboutTemplate;
        JsonArray contacts;
    }

    static class Currency {
        String name;
        String abbreviation;
        String index;
        String color;
        double[] mid;
        Map<String, int[]> noRate;
    }

    static class Channel {
        String name;
        String lineColor;
        double factor;
    }

    static class BannerData {
        String id;
        String title;
        String color;
        int goType;
        String goValue;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /**
     * Starts the server on the port (0 = a free one) with the data file named by the system
     * property rateserver.data, else stubs/rateserver/rates.json under the working directory.
     */
    public static HttpServer start(int port) throws IOException {
        String path = System.getProperty("rateserver.data", "stubs/rateserver/rates.json");
        final Data data = GSON.fromJson(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8), Data.class);
        HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(data, exchange);
            } catch (RuntimeException e) {
                sendJson(exchange, 500, envelope(false, "500", String.valueOf(e), null));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = start(port);
        System.out.println("Rate server at http://localhost:" + server.getAddress().getPort() + "/");
    }

    private static void handle(Data data, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        String host = exchange.getRequestHeaders().getFirst("Host");
        if (host == null) host = "localhost:" + exchange.getLocalAddress().getPort();
        String base = "http://" + host + "/";
        switch (path) {
            case "/rate/exchangeRate":
                sendJson(exchange, 200, exchangeRate(data, base, q.get("currencyType")));
                return;
            case "/rate/allList":
                sendJson(exchange, 200, allList(data, base));
                return;
            case "/rate/currencyList":
                sendJson(exchange, 200, currencyList(data, base));
                return;
            case "/rate/history":
                sendJson(exchange, 200, history(data, base, q));
                return;
            case "/app/about":
                sendJson(exchange, 200, about(data, q.get("appName"), q.get("version")));
                return;
            case "/app/contactList":
                boolean known = data.appNames.contains(q.get("appName"));
                sendJson(exchange, 200, envelope(known, known ? "200" : "404", known ? "ok" : "未知应用", known ? data.contacts : null));
                return;
        }
        String color = null;
        int width = 64;
        int height = 64;
        if (path.startsWith("/logo/") && path.endsWith(".png")) {
            Currency c = find(data, path.substring(6, path.length() - 4));
            if (c != null) color = c.color;
        } else if (path.startsWith("/banner/") && path.endsWith(".png")) {
            for (BannerData b : data.banners) {
                if (path.equals("/banner/" + b.id + ".png")) color = b.color;
            }
            width = 360;
            height = 150;
        }
        if (color == null) {
            sendJson(exchange, 404, envelope(false, "404", "not found: " + path, null));
        } else {
            send(exchange, 200, "image/png", png(color, width, height));
        }
    }

    /** The rate entry of one source currency against the target, for today, with the banners. */
    private static Map<String, Object> exchangeRate(Data data, String base, String currencyType) {
        Currency from = find(data, currencyType);
        Map<String, Object> obj = new LinkedHashMap<>();
        boolean known = from != null && from.mid != null;
        obj.put("ratioThirdRateVo", known ? rateEntry(data, base, from, find(data, data.target), 0, null) : null);
        List<Map<String, Object>> banners = new ArrayList<>();
        for (BannerData b : data.banners) {
            Map<String, Object> banner = new LinkedHashMap<>();
            banner.put("id", b.id);
            banner.put("title", b.title);
            banner.put("pic", base + "banner/" + b.id + ".png");
            banner.put("goType", b.goType);
            banner.put("goValue", b.goValue);
            banner.put("shareable", false);
            banners.add(banner);
        }
        obj.put("thirdRatebannerList", banners);
        return envelope(known, known ? "200" : "404", known ? "ok" : "未知币种: " + currencyType, obj);
    }

    private static Map<String, Object> allList(Data data, String base) {
        List<Object> list = new ArrayList<>();
        for (Currency c : data.currencies) {
            if (c.mid != null) list.add(rateEntry(data, base, c, find(data, data.target), 0, null));
        }
        return envelope(true, "200", "ok", list);
    }

    private static Map<String, Object> currencyList(Data data, String base) {
        List<Object> voList = new ArrayList<>();
        for (Currency c : data.currencies) {
            if (c.mid == null) continue;
            Map<String, Object> vo = new LinkedHashMap<>();
            vo.put("currencyType", c.name);
            vo.put("abbreviation", c.abbreviation);
            vo.put("countryLogo", base + "logo/" + c.abbreviation + ".png");
            vo.put("ratioIndex", c.index == null || c.index.isEmpty() ? "#" : c.index);
            voList.add(vo);
        }
        Currency local = find(data, data.local);
        Map<String, Object> country = new LinkedHashMap<>();
        country.put("chinese", local.name);
        country.put("abbreviation", local.abbreviation);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("voList", voList);
        obj.put("countryRatioVo", country);
        return envelope(true, "200", "ok", obj);
    }

    /** That date's channel rates for the pair with results, and one series per channel up to it. */
    private static Map<String, Object> history(Data data, String base, Map<String, String> q) {
        Currency from = find(data, q.get("from"));
        Currency to = find(data, q.get("to"));
        long day = -1;
        BigDecimal amount = null;
        try {
            String[] ymd = q.get("date").split("-");
            LocalDate date = LocalDate.of(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]), Integer.parseInt(ymd[2]));
            day = ChronoUnit.DAYS.between(date, LocalDate.now());
            amount = new BigDecimal(q.get("amount"));
        } catch (RuntimeException e) {
            day = -1;
        }
        Map<String, Object> obj = new LinkedHashMap<>();
        String error = from == null || to == null ? "未知币种"
                : day < 0 || day >= days(from, to) ? "该日期无数据"
                : amount == null ? "金额有误" : null;
        if (error != null) {
            obj.put("ratioThirdRateVo", null);
            obj.put("historyVoList", null);
            return envelope(false, "404", error, obj);
        }
        int d = (int) day;
        obj.put("ratioThirdRateVo", rateEntry(data, base, from, to, d, amount));
        List<Object> series = new ArrayList<>();
        for (Channel ch : data.channels) {
            List<Object> points = new ArrayList<>();
            for (int i = Math.min(d + data.historyDays, days(from, to) - 1); i >= d; i--) {
                points.add(row(from, to, ch, i, null));
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("typeName", ch.name);
            s.put("lineColor", ch.lineColor);
            s.put("voList", points);
            series.add(s);
        }
        obj.put("historyVoList", series);
        return envelope(true, "200", "ok", obj);
    }

    private static Map<String, Object> about(Data data, String appName, String version) {
        if (!data.appNames.contains(appName)) return envelope(false, "404", "未知应用", null);
        Map<String, Object> obj = new LinkedHashMap<>();
        obj.put("content", data.aboutTemplate.replace("{appName}", appName)
                .replace("{version}", version == null ? "" : version));
        return envelope(true, "200", "ok", obj);
    }

    /** A RatioThirdRateVoBean: both currencies and one row per channel for the day (days ago). */
    private static Map<String, Object> rateEntry(Data data, String base, Currency from, Currency to, int day, BigDecimal amount) {
        Map<String, Object> vo = new LinkedHashMap<>();
        vo.put("originalCurrency", from.name);
        vo.put("targetCurrency", to.name);
        vo.put("originalCountryLogo", base + "logo/" + from.abbreviation + ".png");
        vo.put("targetCountryLogo", base + "logo/" + to.abbreviation + ".png");
        vo.put("originalAbbreviation", from.abbreviation);
        vo.put("targetAbbreviation", to.abbreviation);
        List<Object> rows = new ArrayList<>();
        for (Channel ch : data.channels) rows.add(row(from, to, ch, day, amount));
        vo.put("voList", rows);
        return vo;
    }

    /** A VoListBean; result (amount x rate, two decimals) only when an amount is given. */
    private static Map<String, Object> row(Currency from, Currency to, Channel ch, int day, BigDecimal amount) {
        double rate = 0;
        if (!noRate(from, ch, day) && !noRate(to, ch, day)) {
            double mid = mid(from, day) / mid(to, day);
            rate = BigDecimal.valueOf(mid * ch.factor).setScale(4, RoundingMode.HALF_UP).doubleValue();
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("rate", rate);
        row.put("type", ch.name);
        if (amount != null) {
            row.put("result", amount.multiply(BigDecimal.valueOf(rate)).setScale(2, RoundingMode.HALF_UP).toPlainString());
        }
        row.put("time", LocalDate.now().minusDays(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        return row;
    }

    /** The target currency has no mid rates: it is 1 on every day. */
    private static double mid(Currency c, int day) {
        return c.mid == null ? 1 : c.mid[day];
    }

    /** How many days (today included) the data holds for the pair. */
    private static int days(Currency from, Currency to) {
        return Math.min(from.mid == null ? Integer.MAX_VALUE : from.mid.length,
                to.mid == null ? Integer.MAX_VALUE : to.mid.length);
    }

    private static boolean noRate(Currency c, Channel ch, int day) {
        int[] off = c.noRate == null ? null : c.noRate.get(ch.name);
        return off != null && Arrays.stream(off).anyMatch(i -> i == day);
    }

    /** A currency by its name (美元) or abbreviation (USD, any case); null if none. */
    private static Currency find(Data data, String key) {
        if (key == null) return null;
        for (Currency c : data.currencies) {
            if (key.equals(c.name) || key.equalsIgnoreCase(c.abbreviation)) return c;
        }
        return null;
    }

    private static Map<String, Object> envelope(boolean success, String reCode, String message, Object obj) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", UUID.randomUUID().toString());
        m.put("success", success);
        m.put("reCode", reCode);
        m.put("message", message);
        m.put("script", false);
        m.put("obj", obj);
        return m;
    }

    private static Map<String, String> query(String raw) throws UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String key = eq < 0 ? part : part.substring(0, eq);
            q.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    /** A width x height PNG of one colour (#RRGGBB). */
    private static byte[] png(String color, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, Integer.parseInt(color.substring(1), 16));
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void sendJson(HttpExchange exchange, int code, Object body) throws IOException {
        send(exchange, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
