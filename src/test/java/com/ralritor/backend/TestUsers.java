package com.ralritor.backend;

import com.ralritor.base.AppPrefs;
import com.ralritor.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Users of the backend stand-in: signed in on the app as its login screen leaves them, or put in as a sign-up leaves
 * them; what the stand-in holds of them, the SMS codes it sent, pushes to a phone and rooms.
 */
public final class TestUsers {

    private TestUsers() {
    }

    /** Makes the user on the stand-in (once) and signs the app in as it, with a new session. */
    public static void signIn(String phone, String name) {
        Store store = TestBackend.store();
        Store.User user;
        String session;
        synchronized (store) {
            user = store.userByAccount(phone);
            if (user == null) {
                user = add(store, phone, "123456", name);
            }
            session = store.newSession(user);
        }
        BaseApplication app = BaseApplication.getInstance();
        AppPrefs.LoginUserPrefs.setUserId(app, user.id);
        AppPrefs.LoginUserPrefs.setUserName(user.name);
        AppPrefs.LoginUserPrefs.setAccount(phone);
        AppPrefs.LoginUserPrefs.setPhone(app, phone);
        AppPrefs.LoginUserPrefs.setSessionNo(app, session);
        AppPrefs.LoginUserPrefs.setLogin(true);
    }

    /** The user's name on the stand-in. */
    public static String name(String phone) {
        Store store = TestBackend.store();
        synchronized (store) {
            return store.userByAccount(phone).name;
        }
    }

    /** The live room with that join code: {roomId, name, destination, members "a,b", their locations "x;y"}, or null. */
    public static String[] room(String code) {
        Store store = TestBackend.store();
        synchronized (store) {
            for (Store.Room room : store.rooms.values()) {
                if (room.live() && room.code.equals(code)) {
                    return new String[] {room.roomId, room.name, room.destination, String.join(",", room.members.keySet()),
                            String.join(";", room.members.values())};
                }
            }
            return null;
        }
    }

    /** The pushes kept for a phone: "title: content" each. */
    public static List<String> pushes(String phone) {
        Store store = TestBackend.store();
        List<String> list = new ArrayList<>();
        synchronized (store) {
            for (Store.PushLog log : store.pushLogs) {
                if (log.channel.equals(phone)) {
                    list.add(log.title + ": " + log.content);
                }
            }
        }
        return list;
    }

    /** A user on the stand-in as a sign-up leaves them (named by their phone). */
    public static void add(String phone, String password) throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            add(store, phone, password, phone);
        }
    }

    private static Store.User add(Store store, String phone, String password, String name) {
        Store.User user = new Store.User();
        user.id = store.users.size() + 1;
        user.account = phone;
        user.password = password;
        user.name = name;
        store.users.put(user.id, user);
        return user;
    }

    /** A field of the user with that phone (password, name, sex, email, address, plate, plateColour, isPush, channelId). */
    public static String get(String phone, String field) throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            return String.valueOf(Store.User.class.getDeclaredField(field).get(store.userByAccount(phone)));
        }
    }

    /** The last code of that type ("register", "forget", "report") sent to the phone, null if none: the SMS the user reads. */
    public static String smsCode(String type, String phone) throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            return store.verifyCodes.get(type + ":" + phone);
        }
    }

    public static void push(String phone, String title, String content) throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            store.push(phone, title, content);
        }
    }

    /** Makes the stand-in's next lottery draw win its first prize (its every lotteryEvery-th draw wins). */
    public static void nextDrawWins() {
        Store store = TestBackend.store();
        synchronized (store) {
            store.draws = store.seed.lotteryEvery - 1;
        }
    }

    /** The newest feedback: {phone, content, names of its files joined by ","}. */
    public static String[] lastFeedback() throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            Store.Feedback feedback = store.feedback.get(0);
            StringBuilder names = new StringBuilder();
            for (String id : feedback.fileIds.split(",")) {
                if (!id.isEmpty()) {
                    names.append(names.length() > 0 ? "," : "").append(store.files.get(Long.parseLong(id)).name);
                }
            }
            return new String[] {feedback.phone, feedback.content, names.toString()};
        }
    }

    /** The name of the newest file uploaded. */
    public static String lastFileName() throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            String name = null;
            for (Store.StoredFile file : store.files.values()) {
                name = file.name;
            }
            return name;
        }
    }
}
