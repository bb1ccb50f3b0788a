// Small working replacement for danikula VideoCache's HttpProxyCacheServer: instead of a local proxy it hands
// back a playable URL, the cached file's file:// URI once the video is in the cache directory, else the
// original URL while a background download fills the cache (<dir>/<md5 of url>[.ext], "<name>.download"
// while in progress). Registered listeners hear the progress, and percent 100 when the file is complete.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";

    private final File cacheRoot;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Set<CacheListener>> listeners = new HashMap<>();
    private final Set<String> downloading = new HashSet<>();

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    /** The cached file's URI when the whole video is cached, else url itself (and the download starts). */
    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        if (file.isFile()) {
            return Uri.fromFile(file).toString();
        }
        // The library would return a local proxy URL that plays and fills the cache from one
        // stream; this stub returns the source URL, so the player and the background download each
        // fetch the video.
        download(url);
        return url;
    }

    public boolean isCached(String url) {
        return cacheFile(url).isFile();
    }

    /**
     * The library throws NullPointerException for a null listener or URL; this stub stores either
     * one as given.
     */
    public void registerCacheListener(CacheListener cacheListener, String url) {
        synchronized (listeners) {
            Set<CacheListener> set = listeners.get(url);
            if (set == null) {
                set = new LinkedHashSet<>();
                listeners.put(url, set);
            }
            set.add(cacheListener);
        }
    }

    /** Removes the listener from every URL it was registered for. */
    public void unregisterCacheListener(CacheListener cacheListener) {
        synchronized (listeners) {
            for (Set<CacheListener> set : listeners.values()) {
                set.remove(cacheListener);
            }
        }
    }

    private File cacheFile(String url) {
        String name = md5(url);
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot >= 0 && path.length() - dot - 1 > 0 && path.length() - dot - 1 <= 4) {
            name += path.substring(dot);
        }
        return new File(cacheRoot, name);
    }

    private void download(final String url) {
        synchronized (downloading) {
            if (!downloading.add(url)) {
                return;
            }
        }
        Thread thread = new Thread(new Runnable() {
            public void run() {
                File target = cacheFile(url);
                File part = new File(target.getPath() + ".download");
                try {
                    fetch(url, part);
                    if (!part.renameTo(target)) {
                        throw new IOException("cannot rename " + part + " to " + target);
                    }
                    notifyListeners(target, url, 100);
                } catch (IOException e) {
                    Log.w(TAG, "caching " + url + " failed", e);
                    part.delete();
                } finally {
                    synchronized (downloading) {
                        downloading.remove(url);
                    }
                }
            }
        }, "video-cache");
        thread.setDaemon(true);
        thread.start();
    }

    private void fetch(String url, File part) throws IOException {
        if (!cacheRoot.isDirectory() && !cacheRoot.mkdirs()) {
            throw new IOException("cannot make " + cacheRoot);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            long total = connection.getContentLength();
            long done = 0;
            int reported = 0;
            byte[] buffer = new byte[16 * 1024];
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // The library reports progress as the player reads through its proxy; here
                    // only this download reports, and with no Content-Length the percent stays 0,
                    // so listeners hear nothing until the final 100.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent > reported && percent < 100) {
                        reported = percent;
                        notifyListeners(part, url, percent);
                    }
                }
            }
        } finally {
            connection.disconnect();
        }
    }

    private void notifyListeners(final File file, final String url, final int percent) {
        main.post(new Runnable() {
            public void run() {
                List<CacheListener> copy;
                synchronized (listeners) {
                    Set<CacheListener> set = listeners.get(url);
                    copy = set == null ? new ArrayList<CacheListener>() : new ArrayList<>(set);
                }
                for (CacheListener listener : copy) {
                    listener.onCacheAvailable(file, url, percent);
                }
            }
        });
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private File cacheRoot;

        public Builder(Context context) {
            File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
            this.cacheRoot = new File(base, "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        /**
         * The library's Builder also sets a cache size limit and evicts the least recently used
         * files; this stub never deletes a finished cache file.
         */
        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
