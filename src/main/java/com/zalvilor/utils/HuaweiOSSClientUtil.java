package com.zalvilor.utils;

import com.obs.services.ObsClient;
import com.obs.services.ObsConfiguration;
import com.obs.services.model.ObjectMetadata;

import java.io.IOException;
import java.io.InputStream;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * Uploads files to the Huawei OBS bucket. The settings obs.endpoint (e.g.
 * "https://obs.cn-north-4.myhuaweicloud.com" or "http://127.0.0.1:9000"), obs.bucket,
 * obs.access-key and obs.secret-key are read once, when Spring builds this bean, into static
 * fields; the bean must be registered before uploadFile is called. Requests use path-style
 * addressing ("/bucket/key").
 */
@Component
public class HuaweiOSSClientUtil {
    private static String endpoint;
    private static String bucket;
    private static String accessKey;
    private static String secretKey;

    @Value("${obs.endpoint:}")
    public void setEndpoint(String value) {
        endpoint = value;
    }

    @Value("${obs.bucket:}")
    public void setBucket(String value) {
        bucket = value;
    }

    @Value("${obs.access-key:}")
    public void setAccessKey(String value) {
        accessKey = value;
    }

    @Value("${obs.secret-key:}")
    public void setSecretKey(String value) {
        secretKey = value;
    }

    /**
     * Puts the stream into the bucket under folder + fileName as an HTML page and returns that
     * object key, e.g. "s/abc.html". A failed upload throws the SDK's ObsException.
     */
    public static String uploadFile(InputStream inputStream, String folder, String fileName) throws IOException {
        String key = folder + fileName;
        ObsConfiguration config = new ObsConfiguration();
        config.setEndPoint(endpoint);
        config.setPathStyle(true);
        ObjectMetadata metadata = new ObjectMetadata();
        metadata.setContentType("text/html;charset=utf-8");
        try (ObsClient client = new ObsClient(accessKey, secretKey, config)) {
            client.putObject(bucket, key, inputStream, metadata);
        }
        return key;
    }
}
