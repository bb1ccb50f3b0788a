/*
 * Computes a file's MD5 by streaming it through MessageDigest in 8 KB chunks and rendering the 16
 * digest bytes as hex. A null path or a read failure gives an empty string. A missing MD5
 * algorithm is rethrown as IllegalStateException.
 */
package com.ralritor.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * 文件MD5: 32 lower-case hex digits of the file's content, "" when the file cannot be read.
     */
    public static String getFileMd5(String path) {
        if (path == null) {
            return "";
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            return toHex(digest.digest());
        } catch (IOException e) {
            LogUtil.logWarning("Md5Util", "读取文件失败：" + path);
            return "";
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so reaching this means the runtime itself is
            // broken, not the input.
            throw new IllegalStateException(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte becomes its high nibble then its low nibble. Masking with 0xf removes sign
            // extension: byte -1 (0xff) gives "ff". forDigit yields lower-case letters.
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
