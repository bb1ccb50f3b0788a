package com.ralritor.backend;

/** What the tests of the news and media screens hand to the stand-in. */
public final class StandInData {

    private StandInData() {
    }

    /** The URL the stand-in serves its one-colour placeholder image "#RRGGBB" at. */
    public static String imageUrl(String colour) throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            return store.imageUrl(colour);
        }
    }

    /** Makes the stand-in's release this version (seed.json's is the app's own, 1.0); gives the one it held. */
    public static String releaseVersion(String version) {
        Store store = TestBackend.store();
        synchronized (store) {
            String held = store.seed.release.version;
            store.seed.release.version = version;
            return held;
        }
    }

    /** Makes the stand-in's release notes this text; gives the ones it held. */
    public static String updateLog(String log) {
        Store store = TestBackend.store();
        synchronized (store) {
            String held = store.seed.release.updateLog;
            store.seed.release.updateLog = log;
            return held;
        }
    }

    /** Keeps a file, as an upload does, and gives its URL. */
    public static String fileUrl(String name, byte[] data) throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            return store.fileUrl(store.saveFile(name, data));
        }
    }
}
