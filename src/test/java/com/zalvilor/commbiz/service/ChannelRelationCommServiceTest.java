/*
 * Runs ChannelRelationCommService in the full test application against Redis and the user service.
 * Before each test it seeds the switch entry, a user_info record for each user 6060001 to 6060008,
 * and cleared auth caches. Operator and company IDs are spread so each user reaches a different
 * branch of checkNeedAuth. The tests check its code values, the userChannelAuth cache and expiry,
 * the rebuild of the ID lists, and checkOldTbAccountRm around its cutoff.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.exception.ChannelException;
import com.zalvilor.pojo.UserChannelAuthDTO;
import com.zalvilor.utils.JsonUtils;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * J5 against Redis and the user-service stand-in (users 6060001..6060008 of
 * stubs/data/user_service.json; operator 60601 and company 60702 need authorization there).
 */
@SpringBootTest(classes = TestHostApplication.class)
class ChannelRelationCommServiceTest {
    @Autowired
    private ChannelRelationCommService service;
    @Autowired
    private StringRedisTemplate redis;

    @BeforeEach
    void setUp() {
        // Written in the dictionary's Redis key layout, so the switch lookup finds it there.
        redis.opsForValue().set("COMM_DICT_OBJ:channel_operator_auth_onOff",
                "{\"type\":\"channel_operator_auth\",\"name\":\"onOff\",\"value\":\"1\"}");
        for (long userId = 6060001; userId <= 6060008; userId++) {
            // Operator 60601 needs authorization and 60609 does not; only 6060001 and 6060003 get
            // 60609.
            long operator = userId == 6060001 || userId == 6060003 ? 60609 : 60601;
            // Company 60702 needs authorization, so 6060003 reaches the authorization path through
            // its company alone.
            long company = userId == 6060003 ? 60702 : 60709;
            redis.opsForValue().set("user_info:" + userId,
                    "{\"userId\":" + userId + ",\"operator\":" + operator + ",\"companyId\":" + company + "}");
            // Clears cached authorizations, so each test starts from the user service.
            redis.delete("userChannelAuth:" + userId);
        }
        // This key overrides the session key, so it must be absent for the first lookup to return
        // sk-9002.
        redis.delete("tbAccountInfo:9002");
    }

    @Test
    void checkNeedAuthBuildsAndCachesTheAuthorization() {
        Map<String, Object> result = service.checkNeedAuth(6060002L);

        assertThat(result.get("code")).isEqualTo("3");
        UserChannelAuthDTO auth = (UserChannelAuthDTO) result.get("userChannelAuth");
        assertThat(auth).extracting("pid1", "pid3", "sessionKey", "tbAccountId", "relationId", "specialId", "tbName")
                .containsExactly("mm_1_2_3", "mm_1_2_5", "sk-9002", 9002L, 7002L, 8002L, "tb-6060002");
        String cached = redis.opsForValue().get("userChannelAuth:6060002");
        assertThat(JsonUtils.jsonToPojo(cached, UserChannelAuthDTO.class).getRelationId()).isEqualTo(7002L);
        // The expected lifetime is 21600 seconds (six hours), with some slack for the time the
        // call takes.
        assertThat(redis.getExpire("userChannelAuth:6060002")).isBetween(21500L, 21600L);

        // From the cache, the session key comes from the current account info.
        redis.opsForValue().set("tbAccountInfo:9002", "{\"tbAccountId\":9002,\"sessionKey\":\"sk-fresh\"}");
        result = service.checkNeedAuth(6060002L);
        assertThat(result.get("code")).isEqualTo("3");
        assertThat(((UserChannelAuthDTO) result.get("userChannelAuth")).getSessionKey()).isEqualTo("sk-fresh");
        assertThat(service.getAuthInfo(6060002L).getSessionKey()).isEqualTo("sk-fresh");
        // Removed again so later tests see the session key from the user service.
        redis.delete("tbAccountInfo:9002");
    }

    @Test
    void checkNeedAuthCodesWithoutAnAuthorization() {
        // Neither operator nor company listed.
        assertThat(service.checkNeedAuth(6060001L)).containsEntry("code", "1");
        // No extend-user record but a company account: "2", then "2" from the 15-minute marker.
        assertThat(service.checkNeedAuth(6060003L)).containsEntry("code", "2");
        // Absence is cached as an empty string for 900 seconds, so the repeat call does not need
        // the user service.
        assertThat(redis.opsForValue().get("userChannelAuth:6060003")).isEmpty();
        assertThat(redis.getExpire("userChannelAuth:6060003")).isBetween(890L, 900L);
        assertThat(service.checkNeedAuth(6060003L)).containsEntry("code", "2");
        // getAuthInfo returns null for that empty marker rather than throwing.
        assertThat(service.getAuthInfo(6060003L)).isNull();
        // 1004: no linked account, or a blank session key.
        assertThat(service.checkNeedAuth(6060004L)).containsEntry("code", "1");
        assertThat(service.checkNeedAuth(6060005L)).containsEntry("code", "1");
        // 1003: the account lookup answers non-200; likewise a non-200 extend-user answer.
        assertThat(service.checkNeedAuth(6060006L)).isEmpty();
        assertThat(service.checkNeedAuth(6060007L)).isEmpty();
    }

    @Test
    void getAuthInfoThrowsChannelExceptionOnANon200Answer() {
        // Unlike checkNeedAuth, getAuthInfo throws ChannelException naming the user ID, and it
        // caches nothing.
        assertThatThrownBy(() -> service.getAuthInfo(6060007L))
                .isInstanceOf(ChannelException.class).hasMessageContaining("6060007");
        assertThat(redis.hasKey("userChannelAuth:6060007")).isFalse();
    }

    @Test
    void idListsAreRebuiltThroughUserServiceWhenMissing() {
        redis.delete("needAuthOperators");
        // With its key gone, the list is rebuilt from the user service; 60601 is the only operator
        // there.
        assertThat(service.getNeedAuthOperatorIdList()).containsExactly(60601L);
        redis.delete("needAuthOperators");
        assertThat(service.getNeedAuthCompanyIdList()).containsExactly(60702L);
        // needAuthOperators exists again after only the company list was read, so that rebuild
        // writes the operator key too.
        assertThat(redis.hasKey("needAuthOperators")).isTrue();
    }

    @Test
    void checkOldTbAccountRmDropsOldAccountsAfterAugustFirst() {
        // past is true once the current time is later than the start of the cutoff day in the
        // current year; the expected results below flip with it.
        boolean past = LocalDateTime.now().isAfter(LocalDate.now().withMonth(8).withDayOfMonth(1).atStartOfDay());
        UserChannelAuthDTO auth = new UserChannelAuthDTO();
        redis.opsForValue().set("userChannelAuth:6060008", "{}");

        auth.setTbAccountId(9002L);
        // An account ID not treated as old gives true and leaves the cache alone, whatever the
        // date.
        assertThat(service.checkOldTbAccountRm(auth, 6060008L)).isTrue();
        assertThat(redis.hasKey("userChannelAuth:6060008")).isTrue();

        auth.setTbAccountId(326690113L);
        // For this account, before the cutoff the result is true and the cache stays; after it the
        // result is false and the user's cache is deleted.
        assertThat(service.checkOldTbAccountRm(auth, 6060008L)).isEqualTo(!past);
        assertThat(redis.hasKey("userChannelAuth:6060008")).isEqualTo(!past);
    }
}
