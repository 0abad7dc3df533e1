/*
 * Drives the SystemSafeValidate interceptor end to end through MockMvc. Each case writes a token
 * for a fresh user ID straight into Redis, then calls one of SafeCheckedController's endpoints
 * with a forwarded IP and a regid header. It then checks either the JSON status and msg of a
 * rejection or the "passed" body. Rejections are 401 for no usable token, 403 for a listed mobile
 * segment, IP or device ID, and 503 when the checks themselves fail. Only the IP and device-ID
 * rejections also remove the user's tokens.
 */
package com.zalvilor.commbiz.Interceptor;

import static org.assertj.core.api.Assertions.assertThat;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.pojo.TokenModel;
import com.zalvilor.pojo.UserInfoBase;
import com.zalvilor.utils.JsonUtils;

import java.time.Duration;
import java.util.UUID;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.WebApplicationContext;

/**
 * J1: the interceptor as TestHostApplication registers it, on SafeCheckedController's methods.
 */
@SpringBootTest(classes = TestHostApplication.class)
class SystemSafeValidateInterceptorTest {
    private static final String ALL = "/test/safe/all";
    /**
     * The IP used wherever the IP check must pass; listed values are put in front of it or used in
     * its place.
     */
    private static final String CLEAN_IP = "192.0.2.1";

    @Autowired
    private WebApplicationContext context;
    @Autowired
    private StringRedisTemplate redis;

    /** Stores a token of the user in TokenManager's key layout and returns it. */
    private String login(long userId, String mobile, String areaCode) {
        UserInfoBase user = new UserInfoBase();
        user.setUserId(userId);
        user.setMobile(mobile);
        user.setAreaCode(areaCode);
        TokenModel model = new TokenModel();
        model.setUserInfo(user);
        // The random suffix keeps each token unique across runs, so a token stored by an earlier
        // run is never picked up.
        String token = "h1-" + UUID.randomUUID();
        // The token value is the TokenModel as JSON. Both keys expire after ten minutes, so test
        // logins don't pile up in Redis.
        redis.opsForValue().set("token:" + token, JsonUtils.objectToJson(model), Duration.ofMinutes(10));
        // This per-user set is what the blacklist cases expect to disappear together with the
        // token key.
        redis.opsForSet().add("user_tokens:" + userId, token);
        redis.expire("user_tokens:" + userId, Duration.ofMinutes(10));
        return token;
    }

    private ResultActions call(String path, String token, String ip, String regId) throws Exception {
        // Built from the whole application context, so the interceptor that TestHostApplication
        // registers runs on each request.
        MockMvc mvc = MockMvcBuilders.webAppContextSetup(context).build();
        MockHttpServletRequestBuilder request = get(path).header("X-Forwarded-For", ip).header("regid", regId);
        // A null token sends no token parameter at all; the first case relies on this for its 401.
        if (token != null) {
            request.param("token", token);
        }
        return mvc.perform(request);
    }

    private void expectRejected(ResultActions result, int status, String msg) throws Exception {
        result.andExpect(jsonPath("$.status").value(status)).andExpect(jsonPath("$.msg").value(msg));
    }

    @Test
    void missingOrDeadTokenGets401() throws Exception {
        expectRejected(call(ALL, null, CLEAN_IP, ""), 401, "请先登录");
        expectRejected(call("/test/safe/defaults", null, CLEAN_IP, ""), 401, "请先登录");
        // A token that was never stored in Redis gets the same 401 as a missing one.
        expectRejected(call(ALL, "h1-gone-" + UUID.randomUUID(), CLEAN_IP, ""), 401, "请先登录");
        // A user without a mobile fails inside the checks, which gives 503.
        call(ALL, login(9300001L, null, null), CLEAN_IP, "").andExpect(jsonPath("$.status").value(503));
    }

    @Test
    void virtualOperatorSegmentGets403AndKeepsTokens() throws Exception {
        String token = login(9300002L, "17031234567", null);
        expectRejected(call(ALL, token, CLEAN_IP, ""), 403, "账号异常，操作失败！");
        // The segment rejection leaves the session in place, unlike the IP and device-ID
        // rejections.
        assertThat(redis.hasKey("token:" + token)).isTrue();
    }

    @Test
    void blacklistedIpOrRegIdGets403AndDeletesTokens() throws Exception {
        String ipToken = login(9300003L, "13800138000", null);
        // X-Forwarded-For carries a two-entry chain here, with the listed value first; the request
        // is still rejected.
        expectRejected(call(ALL, ipToken, "127.0.0.9, " + CLEAN_IP, ""), 403, "账号异常，操作失败！");
        assertThat(redis.hasKey("token:" + ipToken)).isFalse();
        assertThat(redis.hasKey("user_tokens:9300003")).isFalse();

        String regToken = login(9300004L, "13800138000", null);
        expectRejected(call(ALL, regToken, CLEAN_IP, "reg-black-2"), 403, "账号异常，操作失败！");
        assertThat(redis.hasKey("token:" + regToken)).isFalse();
        assertThat(redis.hasKey("user_tokens:9300004")).isFalse();
    }

    @Test
    void cleanRequestPasses() throws Exception {
        call(ALL, login(9300005L, "13800138000", null), CLEAN_IP, "reg-ok").andExpect(content().string("passed"));
        // Part of a listed IP or device ID is not on the list.
        call(ALL, login(9300008L, "13800138000", null), "27.0.0.9", "reg-ok").andExpect(content().string("passed"));
        call(ALL, login(9300009L, "13800138000", null), CLEAN_IP, "reg-black").andExpect(content().string("passed"));
        // The segment check skips users with an area code, and the annotation's defaults check nothing.
        String virtual = login(9300006L, "17031234567", "852");
        // The same virtual-segment number that is rejected without an area code passes once the
        // user has one.
        call(ALL, virtual, CLEAN_IP, "").andExpect(content().string("passed"));
        String noArea = login(9300007L, "17031234567", null);
        call("/test/safe/defaults", noArea, "127.0.0.9", "reg-black-1").andExpect(content().string("passed"));
    }
}
