package com.zalvilor.utils;

import java.nio.charset.StandardCharsets;

import org.springframework.util.DigestUtils;

/**
 * Short codes for links.
 */
public class PpwdUtils {
    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Four 6-character codes of [a-zA-Z0-9] for url: the MD5 of its UTF-8 bytes is cut into four
     * 8-hex-digit parts, and the low 30 bits of each part are written in base 62. The same url
     * always gives the same codes.
     */
    public static String[] shortUrl(String url) {
        String hex = DigestUtils.md5DigestAsHex(url.getBytes(StandardCharsets.UTF_8));
        String[] codes = new String[4];
        for (int i = 0; i < 4; i++) {
            long value = Long.parseLong(hex.substring(i * 8, i * 8 + 8), 16) & 0x3FFFFFFFL;
            StringBuilder code = new StringBuilder();
            for (int j = 0; j < 6; j++) {
                code.append(CHARS.charAt((int) (value % 62)));
                value /= 62;
            }
            codes[i] = code.toString();
        }
        return codes;
    }
}
