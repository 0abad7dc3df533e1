/*
 * Converts between objects and JSON text through one shared Jackson ObjectMapper. Each method
 * catches any exception, logs only its message and returns null, so a caller cannot tell a failed
 * parse from the JSON text "null". The lenient reader turns off FAIL_ON_UNKNOWN_PROPERTIES on a
 * derived ObjectReader, which leaves the shared mapper strict for the other methods.
 */
package com.zalvilor.utils;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * JSON conversion with Jackson. A failure is logged and gives null; the JSON text "null" reads
 * back as null.
 */
public class JsonUtils {
    private static final Logger logger = LoggerFactory.getLogger(JsonUtils.class);
    /**
     * Shared by all four methods and never reconfigured. ObjectMapper is thread-safe once
     * configured, so concurrent calls can use it.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    public static String objectToJson(Object data) {
        try {
            return MAPPER.writeValueAsString(data);
        } catch (Exception e) {
            logger.error("objectToJson failed: {}", e.getMessage());
            return null;
        }
    }

    /** Unknown properties make the parse fail, so null is returned. */
    public static <T> T jsonToPojo(String jsonData, Class<T> beanType) {
        try {
            return MAPPER.readValue(jsonData, beanType);
        } catch (Exception e) {
            logger.error("jsonToPojo failed: {}", e.getMessage());
            return null;
        }
    }

    public static <T> T jsonToPojoIgnoreUnknownProperties(String jsonData, Class<T> beanType) {
        try {
            return MAPPER.readerFor(beanType).without(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES).readValue(jsonData);
        } catch (Exception e) {
            logger.error("jsonToPojoIgnoreUnknownProperties failed: {}", e.getMessage());
            return null;
        }
    }

    public static <T> List<T> jsonToList(String jsonData, Class<T> beanType) {
        try {
            // A Class argument alone cannot express List<beanType> after erasure.
            // constructCollectionType builds that type, so each element becomes a beanType rather
            // than a map.
            return MAPPER.readValue(jsonData, MAPPER.getTypeFactory().constructCollectionType(List.class, beanType));
        } catch (Exception e) {
            logger.error("jsonToList failed: {}", e.getMessage());
            return null;
        }
    }
}
