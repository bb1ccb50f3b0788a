package com.ralritor.util;

import android.content.Context;
import android.net.Uri;

import com.ralritor.base.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 视频缓存: the folder BaseApplication gives the video cache proxy, and the files in it. The proxy
 * keeps a whole video as &lt;md5 of its url&gt; plus the url's extension (of 1 to 4 characters).
 */
public class VideoCacheUtils {
    private static final String CACHE_DIR_NAME = "video-cache";

    public static File getVideoCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        return new File(base, CACHE_DIR_NAME);
    }

    /**
     * 已缓存的视频文件, null when the video at url is not (yet wholly) in the cache.
     */
    public static File findCachedFile(String url) {
        if (url == null) {
            return null;
        }
        File file = new File(getVideoCacheDir(BaseApplication.getInstance()), cacheFileName(url));
        return file.isFile() ? file : null;
    }

    /**
     * 清除视频缓存: deletes the cache folder with everything in it.
     *
     * @throws IOException when something in it cannot be deleted
     */
    public static void clearVideoCache(Context context) throws IOException {
        delete(getVideoCacheDir(context));
    }

    private static void delete(File file) throws IOException {
        if (!file.exists()) {
            return;
        }
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (!file.delete()) {
            throw new IOException("无法删除 " + file);
        }
    }

    private static String cacheFileName(String url) {
        String name = md5(url);
        String path = Uri.parse(url).getLastPathSegment();
        int dot = path == null ? -1 : path.lastIndexOf('.');
        int extensionLength = dot < 0 ? 0 : path.length() - dot - 1;
        if (extensionLength > 0 && extensionLength <= 4) {
            name += path.substring(dot);
        }
        return name;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
