/*
 * Checks checkBlacklist against two Redis hashes, one keyed by user ID and one by device number. A
 * user hit wins over a device hit, and the device hash is used when the user is unlisted or null.
 * Neither hash matching gives null, and a null user with a blank device throws PromptException.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zalvilor.auth.exception.PromptException;
import com.zalvilor.commbiz.TestHostApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest(classes = TestHostApplication.class)
class CommActivityUserBlacklistServiceTest {
    @Autowired
    private CommActivityUserBlacklistService blacklistService;
    @Autowired
    private StringRedisTemplate redis;

    @Test
    void userIsCheckedBeforeDevice() {
        redis.opsForHash().put("ACT:USER:BLACKLIST", "940601", "{\"userId\":940601,\"deviceNo\":\"dev-h-1\",\"reason\":\"刷单\"}");
        redis.opsForHash().put("ACT:DEVICE:BLACKLIST", "dev-h-2", "{\"userId\":940602,\"deviceNo\":\"dev-h-2\"}");
        assertThat(blacklistService.checkBlacklist(940601L, "dev-h-2").getUserId()).isEqualTo(940601L);
        assertThat(blacklistService.checkBlacklist(940603L, "dev-h-2").getUserId()).isEqualTo(940602L);
        assertThat(blacklistService.checkBlacklist(null, "dev-h-2").getUserId()).isEqualTo(940602L);
        assertThat(blacklistService.checkBlacklist(940603L, "dev-h-3")).isNull();
        // A blank device number with no user ID is rejected outright rather than looked up.
        assertThatThrownBy(() -> blacklistService.checkBlacklist(null, " ")).isInstanceOf(PromptException.class);
        // Removes the seeded fields so they don't affect other runs.
        redis.opsForHash().delete("ACT:USER:BLACKLIST", "940601");
        redis.opsForHash().delete("ACT:DEVICE:BLACKLIST", "dev-h-2");
    }
}
