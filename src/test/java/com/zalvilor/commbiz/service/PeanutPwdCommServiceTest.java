/*
 * Tests PeanutPwdCommService's create, update and lookup of passwords held by the operate service,
 * and the wrapping symbols read from a dictionary entry in Redis. create fills defaults for blank
 * text and a null logo, update replaces fields by password, and getByPwd reads them back. An
 * unknown password surfaces the remote message as a RuntimeException. With no dictionary entry,
 * appendSymbol uses a default symbol and removeSymbol leaves text as it is; with an entry set,
 * both ends come from the configured symbols.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.pojo.PeanutPwdBase;
import com.zalvilor.pojo.PeanutPwdDTO;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * J16: peanut passwords through the operate-service stand-in, with the wrapping symbols of the
 * dictionary.
 */
@SpringBootTest(classes = TestHostApplication.class)
class PeanutPwdCommServiceTest {
    /**
     * The dictionary entry's value lists symbols separated by commas. A colon splits a pair into
     * its two ends, and a single symbol goes on both ends.
     */
    private static final String SYMBOL_KEY = "COMM_DICT_OBJ:tao_token_resolve_symbole_symbole";

    @Autowired
    private PeanutPwdCommService peanutPwdCommService;
    @Autowired
    private StringRedisTemplate redis;

    @Test
    void passwordRoundTripsThroughCreateUpdateAndGet() {
        Date expiry = new Date(System.currentTimeMillis() + 3600_000L);
        // Blank text gets the default slogan and a null logo becomes empty, while the expiry is
        // kept as given.
        PeanutPwdDTO created = peanutPwdCommService.create(99, " ", null, "https://h-ppwd.example/a", "e1", expiry);
        assertThat(created.getPwd()).isNotBlank();
        assertThat(created.getType()).isEqualTo(PeanutPwdBase.TypeEnum.UniversalLink.getNum());
        assertThat(created.getText()).isEqualTo("少花钱，多生钱");
        assertThat(created.getLogo()).isEmpty();
        assertThat(created.getExpiryTime()).isEqualTo(expiry);

        // Update passes a null expiry; only url, text, logo and ext are checked after it.
        peanutPwdCommService.update(created.getPwd(), 1, "h-ppwd text", "logo.png", "https://h-ppwd.example/b", "e2", null);
        PeanutPwdDTO found = peanutPwdCommService.getByPwd(created.getPwd());
        assertThat(found.getUrl()).isEqualTo("https://h-ppwd.example/b");
        assertThat(found.getText()).isEqualTo("h-ppwd text");
        assertThat(found.getLogo()).isEqualTo("logo.png");
        assertThat(found.getExt()).isEqualTo("e2");
    }

    @Test
    void unknownCodeThrowsTheRemoteMessage() {
        assertThatThrownBy(() -> peanutPwdCommService.update("h-ppwd-none", 1, "t", "", "https://h-ppwd.example", null, null))
                .isInstanceOf(RuntimeException.class).hasMessage("ppwd not found: h-ppwd-none");
        assertThatThrownBy(() -> peanutPwdCommService.getByPwd("h-ppwd-none"))
                .isInstanceOf(RuntimeException.class).hasMessage("ppwd not found: h-ppwd-none");
    }

    @Test
    void symbolsAreStrippedAndAppended() {
        redis.delete(SYMBOL_KEY);
        // With no dictionary entry, the default puts ( on both ends, and removeSymbol does not
        // strip < and >.
        assertThat(peanutPwdCommService.appendSymbol("abc")).isEqualTo("(abc(");
        assertThat(peanutPwdCommService.removeSymbol("<abc>")).isEqualTo("<abc>");

        redis.opsForValue().set(SYMBOL_KEY, "{\"type\":\"tao_token_resolve_symbole\",\"name\":\"symbole\",\"value\":\"<:>,#\"}");
        try {
            String pwd = peanutPwdCommService.create(1, "t", "", "https://h-ppwd.example/s", null, null).getPwd();
            // With the entry set, the pair <:> wraps the password as <pwd>.
            assertThat(peanutPwdCommService.appendSymbol(pwd)).isEqualTo("<" + pwd + ">");
            // getByPpwd strips either configured form, the pair's ends or # on both sides, before
            // looking the password up.
            assertThat(peanutPwdCommService.getByPpwd("<" + pwd + ">").getUrl()).isEqualTo("https://h-ppwd.example/s");
            assertThat(peanutPwdCommService.getByPpwd("#" + pwd + "#").getPwd()).isEqualTo(pwd);
        } finally {
            // The entry is removed in finally so a failed assertion does not leave custom symbols
            // for other tests.
            redis.delete(SYMBOL_KEY);
        }
    }
}
