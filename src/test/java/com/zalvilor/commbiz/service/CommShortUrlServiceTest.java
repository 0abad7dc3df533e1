/*
 * Tests CommShortUrlService.generateShortUrl, which builds an HTML redirect page for a URL,
 * uploads it under s/ plus a code plus .html, and caches the share link in Redis under org_url:
 * plus the URL for one day. The code is element 3 of PpwdUtils.shortUrl for the same URL, so the
 * test can predict the link and read the page back over HTTP. Switching the storage util's bucket
 * makes uploads fail, which shows the failure, retry and cached-answer paths.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.utils.HuaweiOSSClientUtil;
import com.zalvilor.utils.PpwdUtils;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * J11: short links are redirect pages uploaded to the OBS store stand-in and cached in Redis.
 */
@SpringBootTest(classes = TestHostApplication.class)
class CommShortUrlServiceTest {
    @Autowired
    private CommShortUrlService commShortUrlService;
    @Autowired
    private HuaweiOSSClientUtil huaweiOSSClientUtil;
    @Autowired
    private StringRedisTemplate redis;

    /**
     * Reads an uploaded object back over HTTP as UTF-8 text; try-with-resources closes the stream.
     */
    private static String fetch(String key) throws Exception {
        try (InputStream in = new URL("http://127.0.0.1:18086/commbiz/" + key).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    void generateShortUrlUploadsRedirectPage() throws Exception {
        // Quotes, angle brackets and a backslash check that the page writes the URL
        // percent-encoded into both the script and the anchor.
        String url = "https://h-ppwd.example/go?q=\"<b>\"\\x";
        // Clearing the cached link first makes the call upload instead of answering from Redis.
        redis.delete("org_url:" + url);
        String key = "s/" + PpwdUtils.shortUrl(url)[3] + ".html";

        String link = commShortUrlService.generateShortUrl(url);

        assertThat(link).isEqualTo("http://share.example/" + key);
        String escaped = "https://h-ppwd.example/go?q=%22%3Cb%3E%22%5Cx";
        assertThat(fetch(key)).contains("window.location.href=\"" + escaped + "\"", "<a href=\"" + escaped + "\">");
        assertThat(redis.opsForValue().get("org_url:" + url)).isEqualTo(link);
        // 86400 seconds is one day; the lower bound leaves room for elapsed time.
        assertThat(redis.getExpire("org_url:" + url)).isBetween(86000L, 86400L);
    }

    @Test
    void failedUploadIsRetriedAndLinkServedFromRedis() throws Exception {
        // An ftp URL is refused with IllegalArgumentException.
        assertThatThrownBy(() -> commShortUrlService.generateShortUrl("ftp://h-ppwd.example/a"))
                .isInstanceOf(IllegalArgumentException.class);
        String url = "http://h-ppwd.example/retry";
        String key = "s/" + PpwdUtils.shortUrl(url)[3] + ".html";
        redis.delete("org_url:" + url);
        try {
            // the store refuses uploads to a bucket it does not have
            huaweiOSSClientUtil.setBucket("h-ppwd-missing");
            // With the bucket missing the upload fails, so the call returns an empty string and an
            // empty value is stored under the cache key.
            assertThat(commShortUrlService.generateShortUrl(url)).isEmpty();
            assertThat(redis.opsForValue().get("org_url:" + url)).isEmpty();

            huaweiOSSClientUtil.setBucket("commbiz");
            // An empty cached value does not count as a hit. The call uploads again and now
            // succeeds with the bucket restored.
            assertThat(commShortUrlService.generateShortUrl(url)).isEqualTo("http://share.example/" + key);
            assertThat(fetch(key)).contains("window.location.href=\"" + url + "\"");

            huaweiOSSClientUtil.setBucket("h-ppwd-missing");
            // Uploads fail again, yet the link comes back, because the value cached by the
            // previous call is used.
            assertThat(commShortUrlService.generateShortUrl(url)).isEqualTo("http://share.example/" + key);
        } finally {
            // The bucket is a setting on the shared util bean, so it is reset even when an
            // assertion fails. This keeps later tests on the working bucket.
            huaweiOSSClientUtil.setBucket("commbiz");
        }
    }
}
