package com.zalvilor.commbiz.service;

import com.zalvilor.commbiz.service.localCache.CommLocalCacheService;
import com.zalvilor.commbiz.service.taobao.TbkTpwdCreateRequest;
import com.zalvilor.commbiz.service.taobao.TbkTpwdCreateResponse;
import com.zalvilor.utils.JsonUtils;
import com.taobao.api.ApiException;
import com.taobao.api.TaobaoClient;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Service;

/**
 * Default TOP gateway client and the Taobao password (tkl) call made with it.
 */
@Service
public class TaobaoClientBizService {
    private static final Logger logger = LoggerFactory.getLogger(TaobaoClientBizService.class);

    @Autowired
    private StringRedisTemplate stringRedisTemplate;

    @Autowired
    private CommLocalCacheService localCacheService;

    /**
     * A new client on every call; the secret is read under taobao_def_secret, the app key is fixed.
     */
    public TaobaoClient generateDefClient() {
        String secret = localCacheService.get("taobao_def_secret", stringRedisTemplate);
        return new TaobaoHuashengClient(TaobaoHuashengClient.SERVER_URL, "YOUR_APP_KEY", secret, 3000, 5000);
    }

    /**
     * Creates the Taobao password for url. Returns the answer's data ("model": the password,
     * "url": its short link), the whole answer as a map (holding "error_response") when the
     * platform answers an error, or null when the call fails.
     */
    public Map createTkl(TaobaoClient client, String url, String picUrl, String title) {
        TbkTpwdCreateRequest req = new TbkTpwdCreateRequest();
        req.setUrl(url);
        req.setLogo(picUrl);
        req.setText(title);
        try {
            TbkTpwdCreateResponse rsp = client.execute(req);
            if (!rsp.isSuccess()) {
                return JsonUtils.jsonToPojo(rsp.getBody(), Map.class);
            }
            Map<String, Object> result = new HashMap<>();
            if (rsp.getData() != null) {
                result.put("model", rsp.getData().getModel());
                result.put("url", rsp.getData().getUrl());
            }
            return result;
        } catch (ApiException e) {
            logger.error("taobao.tbk.tpwd.create failed, url:{}", url, e);
            return null;
        }
    }
}
