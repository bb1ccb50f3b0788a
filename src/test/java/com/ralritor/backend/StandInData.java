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

    /** Keeps a file, as an upload does, and gives its URL. */
    public static String fileUrl(String name, byte[] data) throws Exception {
        Store store = TestBackend.store();
        synchronized (store) {
            return store.fileUrl(store.saveFile(name, data));
        }
    }
}
