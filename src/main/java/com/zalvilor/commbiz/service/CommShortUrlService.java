/*
 * Turns a long URL into a short shareable link by uploading a small HTML page that redirects to
 * it, and caches the link per URL in Redis. generateShortUrl checks the cache, takes a file name
 * from PpwdUtils.shortUrl and calls uploadProdShareFile. That method builds the page, uploads it
 * under "s/" and prefixes the share domain. With @RefreshScope, shareDomain can change on a
 * configuration refresh.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.common.ExceptionUtils;
import com.zalvilor.utils.HuaweiOSSClientUtil;
import com.zalvilor.utils.PpwdUtils;
import com.zalvilor.utils.StringUtil;

import java.io.ByteArrayInputStream;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cloud.context.config.annotation.RefreshScope;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.util.Assert;

@Component
@RefreshScope
public class CommShortUrlService {

    @Autowired
    private StringRedisTemplate stringRedisTemplate;
    private Logger logger = LoggerFactory.getLogger(CommShortUrlService.class);

    /**
     * The default after the colon applies when the property is absent.
     */
    @Value("${yun.prod.shar.url:http://share.example}")
    private String shareDomain;

    private static final String HTML_TEMPLATE = "<html><script>window.location.href=\"#url#\"</script><body><a href=\"#url#\">点击进入</a></body></html>";

    private static final String ORIGINAL_URL_CACHE_PREF = "org_url:";

    public String uploadProdShareFile(String fileName, String url) {
        Long startTime = System.currentTimeMillis();
        // 构造文件流
        String fileUrl = "";
        try {
            // 转义会破坏脚本字符串和HTML属性的字符
            String safeUrl = url.replace("\\", "%5C").replace("\"", "%22").replace("<", "%3C").replace(">", "%3E");
            String htmlContent = HTML_TEMPLATE.replace("#url#", safeUrl);
            // getBytes() uses the platform default charset, so non-ASCII text in the URL is
            // encoded according to that setting.
            ByteArrayInputStream inputStream = new ByteArrayInputStream(htmlContent.getBytes());
            fileUrl = HuaweiOSSClientUtil.uploadFile(inputStream, "s/", fileName);
            Long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1000) {
                logger.info("长链转短链文件流上传{}：超时一秒了,耗时:{}", fileName, costTime);
            }
            if (!StringUtil.isEmpty(fileUrl)) {
                // Only a non-empty upload result gets the domain prefix.
                fileUrl = shareDomain + "/" + fileUrl;
            }
        } catch (Exception e) {
            String stackTrace = ExceptionUtils.getMsgAndStackTrace(e, 20);
            logger.error("ShortUrlCommService.uploadProdShareFile:" + stackTrace);
        }
        return fileUrl;
    }

    public String generateShortUrl(String url) {
        Assert.notNull(url, "url is null");
        // Only the prefix is checked, so "https" URLs also pass.
        if (!url.startsWith("http")) {
            throw new IllegalArgumentException("url must start with http");
        }
        String key = ORIGINAL_URL_CACHE_PREF + url;
        String result = stringRedisTemplate.opsForValue().get(key);
        // A blank cached value counts as a miss, so an empty result cached after a failed upload
        // is retried on the next call.
        if (StringUtils.isNotBlank(result)) {
            return result;
        }
        String fileName = PpwdUtils.shortUrl(url)[3] + ".html";
        String shortUrl = uploadProdShareFile(fileName, url);
        // The result is cached for one day even when it is empty.
        stringRedisTemplate.opsForValue().set(key, shortUrl, 1, TimeUnit.DAYS);
        return shortUrl;
    }


}
