package com.ralritor.backend;

import java.util.ArrayList;
import java.util.List;

/** What the tests of the news, media and service screens read from, or hand to, the stand-in. */
public final class StandInData {

    private StandInData() {
    }

    /** The URL the stand-in serves its one-colour placeholder image "#RRGGBB" at. */
    public static String imageUrl(String colour) throws Exception {
        Store store = TestBackend.start().store;
        synchronized (store) {
            return store.imageUrl(colour);
        }
    }

    /** Keeps a file, as an upload does, and gives its URL. */
    public static String fileUrl(String name, byte[] data) throws Exception {
        Store store = TestBackend.start().store;
        synchronized (store) {
            return store.fileUrl(store.saveFile(name, data));
        }
    }

    /** The feedback (command 19) sent so far, latest first: {phone, content} each. */
    public static List<String[]> feedback() throws Exception {
        Store store = TestBackend.start().store;
        List<String[]> found = new ArrayList<>();
        synchronized (store) {
            for (Store.Feedback each : store.feedback) {
                found.add(new String[]{each.phone, each.content});
            }
        }
        return found;
    }
}
