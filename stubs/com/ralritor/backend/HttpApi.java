// Stand-in for the app's backend, HTTP side: the highway toll query (computed from the seed's sections, stations
// and rates), the road-report image upload and insert, the online-service messages, the pages behind the
// lottery's URLs, the files it hands out (uploads, report files, placeholder images) and, on "/", a Date header
// for the app's network-time check.
package com.ralritor.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

class HttpApi {
    /** The online service's keys as the app posts them; kept and handed back in lower camel case. */
    private static final String[] MESSAGE_KEYS = {"MsgType", "Content", "PicUrl", "Location_X", "Location_Y", "Label", "Scale",
            "MediaId", "CreateTime", "MsgId", "FromUserName", "ToUserName"};

    private final Store store;
    private final Gson gson = new Gson();
    private final List<Map<String, String>> roadReports = new ArrayList<>();
    private HttpServer server;

    HttpApi(Store store) {
        this.store = store;
    }

    int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
            synchronized (store) {
                if (path.equals("/WebService.aspx")) {
                    json(exchange, toll(query));
                } else if (path.equals("/fileUpload/saveActivityImage")) {
                    json(exchange, uploadImage(exchange));
                } else if (path.equals("/activity/insert")) {
                    json(exchange, insertRoadReport(form(new String(body(exchange), StandardCharsets.UTF_8))));
                } else if (path.startsWith("/others/appmes")) {
                    json(exchange, postMessage(new String(body(exchange), StandardCharsets.UTF_8)));
                } else if (path.startsWith("/others/getMsgOneDay")) {
                    json(exchange, messages(query));
                } else if (path.startsWith("/files/")) {
                    file(exchange, path);
                } else if (path.startsWith("/ty/")) {
                    page(exchange, path.substring(4), query);
                } else if (path.equals("/")) {
                    send(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    // ---- the highway toll

    /**
     * The way from one station to the other: along one section, or from the first station back to the city end
     * of its section (km 0, where the sections meet) and out along the other. Each section's length costs the
     * type's rate (per km, or per tonne-km by the weight); "annuity" is what a vehicle with the annual ticket
     * pays (nothing on the sections it covers), "nonAnnuity" the full toll.
     */
    private Map<String, Object> toll(Map<String, String> q) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("times", System.currentTimeMillis());
        Store.Station start = store.station(q.getOrDefault("startStation", ""));
        Store.Station end = store.station(q.getOrDefault("endStation", ""));
        Store.Rate rate = null;
        for (Store.Rate each : store.seed.tollRates) {
            if (String.valueOf(each.type).equals(q.get("type"))) {
                rate = each;
            }
        }
        String error = null;
        double weight = 0;
        if (start == null || end == null) {
            error = "收费站不存在";
        } else if (start == end) {
            error = "起点和终点不能相同";
        } else if (rate == null) {
            error = "车辆类型不存在";
        } else if (rate.perKm == 0) {
            try {
                weight = Double.parseDouble(q.getOrDefault("weight", ""));
            } catch (NumberFormatException e) {
                weight = -1;
            }
            if (weight <= 0) {
                error = "请输入正确的车辆重量";
            }
        }
        if (error != null) {
            answer.put("status", 1);
            answer.put("error_msg", error);
            return answer;
        }
        List<Map<String, String>> rows = new ArrayList<>();
        if (start.section.equals(end.section)) {
            rows.add(row(start.name + "—" + end.name, store.section(start.section), Math.abs(start.km - end.km), rate, weight, q));
        } else {
            rows.add(row(start.name + "—主城", store.section(start.section), start.km, rate, weight, q));
            rows.add(row("主城—" + end.name, store.section(end.section), end.km, rate, weight, q));
        }
        answer.put("status", 0);
        answer.put("error_msg", "");
        answer.put("data", rows);
        return answer;
    }

    private static Map<String, String> row(String way, Store.Section section, double km, Store.Rate rate, double weight,
                                           Map<String, String> q) {
        double fee = rate.perKm > 0 ? km * rate.perKm : km * weight * rate.perTonKm;
        Map<String, String> row = new LinkedHashMap<>();
        row.put("routedtail", way + "（" + section.name + "）");
        row.put("routeLength", String.format(Locale.US, "%.1f", km));
        row.put("models", rate.name + " " + q.getOrDefault("axisType", ""));
        row.put("annuity", String.format(Locale.US, "%.2f", section.annuity ? 0 : fee));
        row.put("nonAnnuity", String.format(Locale.US, "%.2f", fee));
        return row;
    }

    // ---- road reports

    /** The multipart part "file" becomes a stored file: {"code":0,"fileId":id}. */
    private Map<String, Object> uploadImage(HttpExchange exchange) throws IOException {
        Map<String, Object> answer = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        byte[][] part = at < 0 ? null : filePart(body(exchange), type.substring(at + 9).replace("\"", ""));
        if (part == null || part[1].length == 0) {
            answer.put("code", 1);
            answer.put("msg", "没有上传文件");
            return answer;
        }
        answer.put("code", 0);
        answer.put("fileId", store.saveFile(new String(part[0], StandardCharsets.UTF_8), part[1]));
        return answer;
    }

    /** {file name, bytes} of the part named "file", or null. */
    private static byte[][] filePart(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String dash = "--" + boundary;
        for (int from = text.indexOf(dash); from >= 0; ) {
            int next = text.indexOf(dash, from + dash.length());
            if (next < 0) {
                break;
            }
            String part = text.substring(from + dash.length(), next);
            int headersEnd = part.indexOf("\r\n\r\n");
            if (headersEnd >= 0) {
                String headers = part.substring(0, headersEnd);
                if (headers.contains("name=\"file\"")) {
                    int nameAt = headers.indexOf("filename=\"");
                    String name = nameAt < 0 ? "" : headers.substring(nameAt + 10, headers.indexOf('"', nameAt + 10));
                    String data = part.substring(headersEnd + 4, part.length() - 2);
                    return new byte[][] {name.getBytes(StandardCharsets.ISO_8859_1), data.getBytes(StandardCharsets.ISO_8859_1)};
                }
            }
            from = next;
        }
        return null;
    }

    /** A road report: refused without a description or with an image id nobody uploaded. */
    private Map<String, Object> insertRoadReport(Map<String, String> params) {
        Map<String, Object> answer = new LinkedHashMap<>();
        String details = params.getOrDefault("repoDetails", "").trim();
        String error = details.isEmpty() ? "路况描述不能为空" : null;
        for (String id : params.getOrDefault("repoImgUrl", "").split(",")) {
            if (!id.isEmpty() && (!id.matches("\\d+") || !store.files.containsKey(Long.parseLong(id)))) {
                error = "图片不存在：" + id;
            }
        }
        if (error != null) {
            answer.put("code", 1);
            answer.put("msg", error);
            return answer;
        }
        Map<String, String> report = new LinkedHashMap<>(params);
        report.put("time", Store.now());
        roadReports.add(report);
        answer.put("code", 0);
        answer.put("id", roadReports.size());
        return answer;
    }

    // ---- the online service

    /** A message from the app's user or from the service, kept for its receiver. */
    private Map<String, Object> postMessage(String body) {
        Map<String, String> posted = gson.fromJson(body, new TypeToken<HashMap<String, String>>() {
        }.getType());
        Map<String, Object> answer = new LinkedHashMap<>();
        if (posted == null || posted.get("FromUserName") == null || posted.get("ToUserName") == null
                || (posted.get("Content") == null && posted.get("PicUrl") == null && posted.get("Location_X") == null)) {
            answer.put("code", 1);
            answer.put("msg", "消息不完整");
            return answer;
        }
        Map<String, String> message = new LinkedHashMap<>();
        for (String key : MESSAGE_KEYS) {
            if (posted.get(key) != null) {
                message.put(Character.toLowerCase(key.charAt(0)) + key.substring(1), posted.get(key));
            }
        }
        message.put("time", Store.now());
        store.serviceMessages.add(message);
        answer.put("code", 0);
        answer.put("msgId", message.getOrDefault("msgId", ""));
        return answer;
    }

    /** The messages to openid received from bTime (inclusive) to eTime, items begin to end. */
    private List<Map<String, String>> messages(Map<String, String> q) {
        String openId = q.getOrDefault("openid", "");
        String from = q.getOrDefault("bTime", "");
        String to = q.getOrDefault("eTime", "9999");
        List<Map<String, String>> found = new ArrayList<>();
        for (Map<String, String> message : store.serviceMessages) {
            String time = message.get("time");
            if (openId.equals(message.get("toUserName")) && time.compareTo(from) >= 0 && time.compareTo(to) < 0) {
                found.add(message);
            }
        }
        int begin = Math.min(number(q.get("begin"), 0), found.size());
        return found.subList(begin, Math.max(begin, Math.min(number(q.get("end"), found.size()), found.size())));
    }

    private static int number(String text, int otherwise) {
        return text != null && text.matches("\\d+") ? Integer.parseInt(text) : otherwise;
    }

    // ---- files and pages

    private void file(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        Store.StoredFile file = parts.length > 2 && parts[2].matches("\\d+") ? store.files.get(Long.parseLong(parts[2])) : null;
        if (file == null) {
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(exchange, 200, Store.contentType(file.name), file.data);
        }
    }

    /** The lottery's pages: a purchase or the orders of a phone, or a prize by its code. */
    private void page(HttpExchange exchange, String type, Map<String, String> q) throws IOException {
        String phone = q.getOrDefault("phone", "");
        String body;
        if ("prize".equals(type)) {
            String[] prize = store.prizes.get(q.getOrDefault("code", ""));
            if (prize == null || !prize[0].equals(phone)) {
                send(exchange, 404, "text/html; charset=utf-8", "<p>兑奖码无效</p>".getBytes(StandardCharsets.UTF_8));
                return;
            }
            body = "<h3>兑奖</h3><p>手机号：" + phone + "</p><p>奖品：" + prize[1] + "</p><p>兑奖码：" + q.get("code") + "</p>";
        } else if ("order".equals(type)) {
            StringBuilder list = new StringBuilder("<h3>我的订单</h3>");
            for (Map.Entry<String, String[]> prize : store.prizes.entrySet()) {
                if (prize.getValue()[0].equals(phone)) {
                    list.append("<p>").append(prize.getValue()[1]).append("（").append(prize.getKey()).append("）</p>");
                }
            }
            body = list.toString();
        } else {
            body = "<h3>体验购买</h3><p>手机号：" + phone + "</p>";
        }
        send(exchange, 200, "text/html; charset=utf-8", ("<html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    // ---- HTTP plumbing

    private void json(HttpExchange exchange, Object answer) throws IOException {
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Every answer carries the server's Date header (the app's network-time check reads it). */
    private static void send(HttpExchange exchange, int status, String type, byte[] data) throws IOException {
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().set("Date", http.format(new Date()));
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        }
        return out.toByteArray();
    }

    /** a=1&b=2, URL-decoded. */
    private static Map<String, String> form(String text) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (text != null) {
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return map;
    }
}
