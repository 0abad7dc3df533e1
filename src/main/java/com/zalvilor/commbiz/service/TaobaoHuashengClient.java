/*
 * Extends the Taobao SDK's default client so that every call requests JSON and is logged. Both
 * execute overloads go through the one that takes an access token. That method times the call and
 * logs the API name, parameters, request id and response body, with the body cut to LOG_MAX_LENGTH
 * characters. Any exception from the call is wrapped in ApiException. A failure while logging is
 * ignored, so the response is still returned.
 */
package com.zalvilor.commbiz.service;

import com.zalvilor.utils.JsonUtils;
import com.taobao.api.ApiException;
import com.taobao.api.DefaultTaobaoClient;
import com.taobao.api.TaobaoRequest;
import com.taobao.api.TaobaoResponse;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TaobaoHuashengClient extends DefaultTaobaoClient {
    Logger logger= LoggerFactory.getLogger(TaobaoHuashengClient.class);
    /** The TOP gateway; the system property taobao.top.url points it elsewhere. */
    public static final String SERVER_URL = System.getProperty("taobao.top.url", "https://eco.taobao.com/router/rest");
    public TaobaoHuashengClient(String serverUrl, String appKey, String appSecret, int connectTimeout, int readTimeout) {
        // The format is fixed to json, so callers only choose the server URL, the credentials and
        // the timeouts.
        super(serverUrl,appKey,appSecret,"json",connectTimeout,readTimeout);
    }

    /**
     * A longer body is cut before logging. For example, a body of 5000 characters is logged as its
     * first 3000 characters.
     */
    public static final int LOG_MAX_LENGTH = 3000;

    @Override
    public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request) throws ApiException {
        // A null token sends the request without an access token.
        return execute(request,null);
    }
    @Override
    public <T extends TaobaoResponse> T execute(TaobaoRequest<T> request, String accessToken) throws ApiException {
        try{
            long startTime = System.currentTimeMillis();
            T response = super.execute(request,accessToken);
            // StringUtils.length treats a null body as length 0, so a null body is logged without
            // truncation.
            String responseBody = "";
            try {
                responseBody = response.getBody();
                if (StringUtils.length(responseBody) > LOG_MAX_LENGTH) {
                    responseBody = responseBody.substring(0, LOG_MAX_LENGTH);
                }
                // The cost is measured only after super.execute returns, so it covers the whole
                // remote round trip.
                logger.info("serverUrl:{}, apiName:{}, cost:{}ms, params:{}, requestId:{}, response:{}",
                        serverUrl, request.getApiMethodName(), (System.currentTimeMillis() - startTime),JsonUtils.objectToJson(request.getTextParams()), response.getRequestId(), responseBody);
            } catch (Exception e) {
                // logging failures must not affect the response
            }
            // If the response itself is null, the NullPointerException is caught by the inner
            // catch, and null is returned to the caller.
            return response;
        } catch (Exception e){
            // An ApiException raised by the SDK is also wrapped here, so the original exception
            // becomes the cause of the new one.
            throw new ApiException(e);
        }
    }

}
