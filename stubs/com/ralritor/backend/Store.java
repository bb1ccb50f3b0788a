// Stand-in for the app's backend: its data, held in memory. The seed (seed.json beside this file: menu, news,
// hubs, stations, highway sections, vehicles ...) is read once; users, sessions, verify codes, files, reports,
// chat rooms, feedback, push logs and logs come from the requests. One lock: BackendServer serves one request at
// a time.
package com.ralritor.backend;

import com.google.gson.Gson;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.Message;
import com.lorrito.cqjw.response.ErrorMessageResponse.ErrorMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.FileInputStream;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

class Store {

    /** The seed file: stubs/com/ralritor/backend/seed.json under the working directory (the project's). */
    static final String SEED = "stubs/com/ralritor/backend/seed.json";

    final Seed seed;
    final Random random = new Random();
    /** http://127.0.0.1:port, the base of every file URL handed out. */
    String httpBase = "";

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();
    /** "type:phone" → the last verify code given out. */
    final Map<String, String> verifyCodes = new HashMap<>();
    /** Phones that proved themselves: logged in, or reported after a "report" code. */
    final Set<String> verifiedPhones = new HashSet<>();
    final Map<Long, StoredFile> files = new LinkedHashMap<>();
    final Map<String, Message> devices = new LinkedHashMap<>();
    final List<String[]> accessLogs = new ArrayList<>();
    final List<String[]> smsSent = new ArrayList<>();
    final List<Feedback> feedback = new ArrayList<>();
    final List<PushLog> pushLogs = new ArrayList<>();
    final List<Report> reports = new ArrayList<>();
    final Map<Long, Room> rooms = new LinkedHashMap<>();
    /** prize code → {phone, prize} */
    final Map<String, String[]> prizes = new HashMap<>();
    /** phone → the day of its last lottery draw */
    final Map<String, String> lastDraw = new HashMap<>();
    /** online-service messages: each a map of the posted keys plus the server's receive time */
    final List<Map<String, String>> serviceMessages = new ArrayList<>();
    /** the seed's placeholder images: colour → file id */
    final Map<String, Long> colourFiles = new HashMap<>();
    /** the release's file, once served: its file id */
    long releaseFile;
    int draws;
    long nextId = 1;

    Store() throws IOException {
        try (Reader in = new InputStreamReader(new FileInputStream(new File(SEED)), StandardCharsets.UTF_8)) {
            seed = new Gson().fromJson(in, Seed.class);
        }
    }

    long nextId() {
        return nextId++;
    }

    // ---- replies

    static ErrorMessage ok() {
        return error(0, "success");
    }

    static ErrorMessage error(int code, String message) {
        return ErrorMessage.newBuilder().setErrorCode(code).setErrorMsg(message).build();
    }

    // ---- users and sessions

    User userByAccount(String account) {
        for (User user : users.values()) {
            if (user.account.equals(account)) {
                return user;
            }
        }
        return null;
    }

    /** The user of a known session, else of the account, else of the id. */
    User user(String session, String account, long id) {
        Integer bySession = session == null ? null : sessions.get(session);
        if (bySession != null) {
            return users.get(bySession);
        }
        User user = account == null || account.isEmpty() ? null : userByAccount(account);
        return user != null ? user : users.get((int) id);
    }

    String newSession(User user) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, user.id);
        return session;
    }

    // ---- files

    /** Keeps the bytes and returns the file's id; fileUrl(id) serves them. */
    long saveFile(String name, byte[] data) {
        long id = nextId();
        files.put(id, new StoredFile(name == null || name.isEmpty() ? "file" + id : name, data));
        return id;
    }

    String fileUrl(long id) {
        StoredFile file = files.get(id);
        try {
            return file == null ? "" : httpBase + "/files/" + id + "/" + URLEncoder.encode(file.name, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The URL of the release's file (seed.json's release.file, beside it), kept as a file the first time. */
    String releaseUrl() throws IOException {
        if (releaseFile == 0) {
            File file = new File(new File(SEED).getParentFile(), seed.release.file);
            releaseFile = saveFile(seed.release.file, Files.readAllBytes(file.toPath()));
        }
        return fileUrl(releaseFile);
    }

    /** The URL of a seed image "#RRGGBB": a one-colour PNG made once; "" stays "" (no image). */
    String imageUrl(String colour) {
        if (colour == null || colour.isEmpty()) {
            return "";
        }
        Long id = colourFiles.get(colour);
        if (id == null) {
            id = saveFile(colour.substring(1) + ".png", png(Integer.parseInt(colour.substring(1), 16), 96, 72));
            colourFiles.put(colour, id);
        }
        return fileUrl(id);
    }

    /** A w×h PNG of one colour (8-bit RGB). */
    static byte[] png(int rgb, int w, int h) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < h; y++) {
                    z.write(0);
                    for (int x = 0; x < w; x++) {
                        z.write(rgb >> 16);
                        z.write(rgb >> 8);
                        z.write(rgb);
                    }
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", new byte[] {(byte) (w >> 24), (byte) (w >> 16), (byte) (w >> 8), (byte) w,
                    (byte) (h >> 24), (byte) (h >> 16), (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0});
            chunk(out, "IDAT", raw.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, data.length);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >> 24);
        out.write(v >> 16);
        out.write(v >> 8);
        out.write(v);
    }

    // ---- highway

    Section section(String code) {
        for (Section section : seed.sections) {
            if (section.code.equals(code)) {
                return section;
            }
        }
        return null;
    }

    Station station(String code) {
        for (Station station : seed.stations) {
            if (station.code.equals(code)) {
                return station;
            }
        }
        return null;
    }

    // ---- push logs

    /** A push to a user's phone: kept under the user's push channel (the phone when it has none). */
    void push(String phone, String title, String content) {
        User user = userByAccount(phone);
        String channel = user != null && !user.channelId.isEmpty() ? user.channelId : phone;
        pushLogs.add(new PushLog(channel, title, content, now()));
    }

    int pushCount(User user) {
        int n = 0;
        for (PushLog log : pushLogs) {
            if (log.channel.equals(user.channelId.isEmpty() ? user.account : user.channelId)) {
                n++;
            }
        }
        return n;
    }

    // ---- helpers

    static String now() {
        return time(new Date());
    }

    static String time(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(date);
    }

    /** Metres between two points (haversine). */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Copies each singular scalar field of from into to where to has a field of that name and type. */
    static void copyFields(Message from, Message.Builder to) {
        for (Map.Entry<FieldDescriptor, Object> e : from.getAllFields().entrySet()) {
            FieldDescriptor target = to.getDescriptorForType().findFieldByName(e.getKey().getName());
            if (target != null && !target.isRepeated() && target.getJavaType() == e.getKey().getJavaType()
                    && target.getJavaType() != FieldDescriptor.JavaType.MESSAGE) {
                to.setField(target, e.getValue());
            }
        }
    }

    static String contentType(String name) {
        String type = URLConnection.guessContentTypeFromName(name);
        return type == null ? "application/octet-stream" : type;
    }

    // ---- what is kept

    static class User {
        int id;
        String account;
        String password;
        String name;
        String logo = "";
        String sex = "";
        String email = "";
        String address = "";
        int points;
        String channelId = "";
        String chatPassword = "";
        String plate = "";
        String plateColour = "";
        String isPush = "0";
    }

    static class StoredFile {
        final String name;
        final byte[] data;

        StoredFile(String name, byte[] data) {
            this.name = name;
            this.data = data;
        }
    }

    static class Feedback {
        long id;
        int userId;
        String phone;
        String content;
        String fileIds;
        String time;
    }

    static class PushLog {
        final String channel;
        final String title;
        final String content;
        final String createDate;

        PushLog(String channel, String title, String content, String createDate) {
            this.channel = channel;
            this.title = title;
            this.content = content;
            this.createDate = createDate;
        }
    }

    /** A violation report (the request as sent, files aside) or an easy-ride report; one id space for both. */
    static class Report {
        long id;
        boolean easeRide;
        Message request;
        long userId;
        String phone;
        String deviceNo;
        String batchNo;
        String flowNo = "";
        String status = "00";
        String reportTime;
        String repeatCommitEndTime;
        /** {FileName, Path, MediaType ("01" image, "02" video), ThumbnailPath, PlayThumbnailPath} */
        final List<String[]> files = new ArrayList<>();
        /** easy-ride pieces received: picture, video, voice, text */
        final Set<String> fileTypes = new java.util.LinkedHashSet<>();
    }

    static class Room {
        long rid;
        String roomId;
        String name;
        String desc;
        String code;
        String owner;
        String createDt;
        String expiredDt;
        long expiresAt;
        String destination = "";
        /** member account → its last location "lng,lat" */
        final Map<String, String> members = new LinkedHashMap<>();

        boolean live() {
            return System.currentTimeMillis() < expiresAt;
        }
    }

    // ---- the seed, as seed.json spells it

    static class Seed {
        Release release;
        int pointsPerReport;
        int lotteryEvery;
        List<String> prizes;
        String menuVersion;
        String menuIcon;
        String menuIconClick;
        List<Menu> menu;
        List<News> news;
        List<Hub> hubs;
        List<Nearby> nearbyWithoutHub;
        List<AirportBus> airportBuses;
        List<Taxi> taxiStations;
        List<Place> taxiHots;
        List<Coach> coachStations;
        List<ShortPivot> shortPivots;
        String sectionVersion;
        String stationVersion;
        String axialityVersion;
        List<Section> sections;
        List<Station> stations;
        List<String> axialities;
        List<Rate> tollRates;
        String violationTypeVersion;
        List<Type> violationTypes;
        String commentTypeVersion;
        List<Type> commentTypes;
        List<Vehicle> vehicles;
    }

    static class Release {
        String version;
        String appName;
        String updateLog;
        String file;
    }

    static class Menu {
        String title;
        String url;
        int openType;
        String code;
    }

    static class News {
        String id;
        String title;
        String auditTime;
        String image;
        String content;
    }

    static class Place {
        String name;
        float lat;
        float lng;
    }

    static class Hub extends Place {
        int id;
        String desc;
        String logo;
        String poiId;
        String type;
        float radius;
        List<Picture> images;
        List<Nearby> nearby;
    }

    static class Picture {
        String pic;
        String desc;
    }

    static class Nearby {
        String name;
        float radius;
    }

    static class AirportBus extends Place {
        int pivotId;
        String lineNo;
        String busGap;
        String mileage;
        String totalTime;
        String price;
        List<String> up;
        List<String> down;
        String upBegin;
        String upEnd;
        String downBegin;
        String downEnd;
    }

    static class Taxi extends Place {
        String dayBegin;
        String dayEnd;
        String dayBeginPrice;
        String dayOverPrice;
        String nightBegin;
        String nightEnd;
        String nightBeginPrice;
        String nightOverPrice;
    }

    static class Line {
        String name;
        String cost;
    }

    static class Coach extends Place {
        String addr;
        String mainLine;
        List<Line> lines;
    }

    static class ShortPivot extends Place {
        String type;
        String poiId;
        String addr;
        List<Line> lines;
    }

    static class Section {
        long id;
        String code;
        String name;
        String remark;
        String fullPinyin;
        String shortPinyin;
        boolean annuity;
    }

    static class Station {
        long id;
        String code;
        String name;
        String section;
        double km;
        double lat;
        double lng;
        String fullPinyin;
        String shortPinyin;
    }

    static class Rate {
        int type;
        String name;
        double perKm;
        double perTonKm;
    }

    static class Type {
        long id;
        String code;
        String name;
    }

    static class Vehicle {
        long id;
        String plate;
        String type;
        String label;
        String ownerPhone;
    }
}
