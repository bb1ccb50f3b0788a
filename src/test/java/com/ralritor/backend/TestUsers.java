package com.ralritor.backend;

/**
 * The account side of the test run's backend stand-in: users put in as a sign-up leaves them, what the stand-in
 * holds of them, the SMS codes it sent and pushes to a phone (as a group invite makes them).
 */
public final class TestUsers {

    private TestUsers() {
    }

    private static Store store() throws Exception {
        return TestBackend.start().store;
    }

    public static void add(String phone, String password) throws Exception {
        Store store = store();
        synchronized (store) {
            Store.User user = new Store.User();
            user.id = store.users.size() + 1;
            user.account = phone;
            user.password = password;
            user.name = phone;
            store.users.put(user.id, user);
        }
    }

    /** A field of the user with that phone (password, name, sex, email, address, plate, plateColour, isPush, channelId). */
    public static String get(String phone, String field) throws Exception {
        Store store = store();
        synchronized (store) {
            return String.valueOf(Store.User.class.getDeclaredField(field).get(store.userByAccount(phone)));
        }
    }

    /** The last code of that type ("register", "forget") sent to the phone: the SMS the user reads. */
    public static String smsCode(String type, String phone) throws Exception {
        Store store = store();
        synchronized (store) {
            return store.verifyCodes.get(type + ":" + phone);
        }
    }

    public static void push(String phone, String title, String content) throws Exception {
        Store store = store();
        synchronized (store) {
            store.push(phone, title, content);
        }
    }

    /** The newest feedback: {phone, content, names of its files joined by ","}. */
    public static String[] lastFeedback() throws Exception {
        Store store = store();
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
        Store store = store();
        synchronized (store) {
            String name = null;
            for (Store.StoredFile file : store.files.values()) {
                name = file.name;
            }
            return name;
        }
    }
}
