/*
 * Checks that DouyinCommDicService.getReplacePassword takes a token out of shared text and
 * rebuilds the password around it, starting with the Redis dictionary entry removed.
 */
package com.zalvilor.commbiz.service.douyin;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.commbiz.TestHostApplication;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest(classes = TestHostApplication.class)
class DouyinCommDicServiceTest {
    @Autowired
    private DouyinCommDicService douyinCommDicService;
    @Autowired
    private StringRedisTemplate redis;

    @Test
    void passwordIsRebuiltFromTheDictionaryParts() {
        // Removing the dictionary entry first means no value from an earlier run takes part.
        redis.delete("COMM_DICT_OBJ:DOUYIN_REPLACE_PASSWORD");
        assertThat(douyinCommDicService.getReplacePassword("1.2 a#b#Xy7k#c")).isEqualTo("9.9dy:/#Xy7k#end");
        // A bare token is wrapped the same way as one taken out of longer text.
        assertThat(douyinCommDicService.getReplacePassword("Xy7k")).isEqualTo("9.9dy:/#Xy7k#end");
        // Text whose third segment is empty comes back unchanged.
        assertThat(douyinCommDicService.getReplacePassword("a#b#")).isEqualTo("a#b#");
    }
}
