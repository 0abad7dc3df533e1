package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zalvilor.commbiz.TestHostApplication;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.util.DigestUtils;

/** J12: passwords from the TOP gateway stand-in, wrapped in the dictionary's symbols "¥,【:】". */
@SpringBootTest(classes = TestHostApplication.class)
class CommTklBizServiceTest {
    static final String URL = "https://item.taobao.com/item.htm?id=6512";
    /** The stand-in answers the password ￥CODE￥ and the link m.tb.cn/h.CODE, CODE from the url's md5. */
    static final String CODE = DigestUtils.md5DigestAsHex(URL.getBytes()).substring(0, 11);
    static final String WRAPPED = "(¥" + CODE + "¥|【" + CODE + "】)";

    @Autowired
    CommTklBizService service;
    @Autowired
    StringRedisTemplate redis;

    @BeforeEach
    void secret() {
        redis.opsForValue().set("taobao_def_secret", "def-secret");
        redis.delete("COMM_DICT_OBJ:tao_token_resolve_symbole_create_symbole");
    }

    @Test
    void passwordLinkAndShareCopy() {
        assertThat(service.createLinkUrl(URL, "保温杯", "https://img.alicdn.com/1.jpg")).isEqualTo("https://m.tb.cn/h." + CODE);
        assertThat(service.createTklAndLink(URL, "保温杯", null)).containsEntry("simpleTkl", "￥" + CODE + "￥")
                .containsEntry("url", "https://m.tb.cn/h." + CODE).hasEntrySatisfying("model", m -> assertThat((String) m).matches(WRAPPED));
        String heads = "(复制这条信息|打开淘宝)", tails = "(即可查看|立即购买)";
        assertThat(service.createTklMsg(URL, "保温杯", null)).matches(heads + WRAPPED + ",\r\n" + tails);
        assertThat(service.addTklMsg("￥abc￥")).matches(heads + "￥abc￥,\r\n" + tails);
    }

    /** A plain symbol goes on both ends (also when the second pick is the pair); the pair gives its two ends. */
    @Test
    void innerTextWrappedInConfiguredSymbols() {
        Set<String> seen = new HashSet<>();
        for (int i = 0; i < 30; i++) {
            seen.add(service.createTkl(URL, "保温杯", null));
        }
        assertThat(seen).containsExactlyInAnyOrder("¥" + CODE + "¥", "【" + CODE + "】");
    }

    /** Without a url the gateway answers an error_response. */
    @Test
    void errorAnswerThrows() {
        assertThatThrownBy(() -> service.createTkl(null, "保温杯", null)).hasMessage("生成淘口令失败");
    }
}
