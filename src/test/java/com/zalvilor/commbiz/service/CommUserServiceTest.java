/*
 * Tests CommUserService.getDefInviteCode by token and by user id, with the user, the token and the
 * custom invite codes seeded in Redis. The first custom code marked isDef 1 wins and comes back
 * upper-cased. Without such a code, the user's pushNo is used, also upper-cased. An unknown or
 * deleted token gives null.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.auth.service.TokenManager;
import com.zalvilor.commbiz.TestHostApplication;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest(classes = TestHostApplication.class)
class CommUserServiceTest {
    @Autowired
    private CommUserService userService;
    @Autowired
    private TokenManager tokenManager;
    @Autowired
    private StringRedisTemplate redis;

    @Test
    void defaultInviteCodeByTokenAndById() {
        String user = "{\"userId\":941301,\"pushNo\":\"ab12cd\"}";
        String codes = "userCustomInviteCodes:941301";
        redis.opsForValue().set("user_info:941301", user);
        redis.opsForValue().set("token:hdict-tok-1", "{\"userInfo\":" + user + "}");
        redis.opsForSet().add("user_tokens:941301", "hdict-tok-1");
        // Only entries with isDef 1 count, so first is never returned even though it comes first.
        redis.opsForValue().set(codes, "[{\"isDef\":0,\"inviteCode\":\"first\"},"
            + "{\"isDef\":1,\"inviteCode\":\"vip88\"},{\"isDef\":1,\"inviteCode\":\"later\"}]");
        // Two entries have isDef 1. vip88 comes first, so VIP88 is returned and later is skipped.
        assertThat(userService.getDefInviteCode("hdict-tok-1")).isEqualTo("VIP88");
        assertThat(userService.getDefInviteCode(941301L)).isEqualTo("VIP88");
        redis.opsForValue().set(codes, "[{\"isDef\":0,\"inviteCode\":\"first\"}]");
        assertThat(userService.getDefInviteCode("hdict-tok-1")).isEqualTo("AB12CD");
        redis.delete(codes);
        // With the codes key gone, lookup by id still falls back to pushNo.
        assertThat(userService.getDefInviteCode(941301L)).isEqualTo("AB12CD");
        assertThat(userService.getDefInviteCode("hdict-tok-unknown")).isNull();
        // deleteTokenByUserId removes the token, so the same token no longer resolves to a user.
        tokenManager.deleteTokenByUserId(941301L);
        assertThat(userService.getDefInviteCode("hdict-tok-1")).isNull();
        redis.delete("user_info:941301");
    }
}
