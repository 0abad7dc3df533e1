package com.zalvilor.commbiz.config;

import com.zalvilor.auth.service.TokenManager;
import com.zalvilor.config.SmtGoodsConfig;
import com.zalvilor.utils.HuaweiOSSClientUtil;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * Defines the redisGoodsTemplate the goods blacklist and dictionary services use: String keys and
 * values on the host's Redis connection. Also brings in the library's beans that lie outside
 * com.zalvilor.commbiz, which a host scanning that package would not find.
 */
@Configuration("commBizConfig")
@Import({TokenManager.class, SmtGoodsConfig.class, HuaweiOSSClientUtil.class})
public class CommBizConfig {

    @Bean("redisGoodsTemplate")
    public RedisTemplate<String, String> redisGoodsTemplate(RedisConnectionFactory connectionFactory) {
        RedisTemplate<String, String> template = new RedisTemplate<>();
        template.setConnectionFactory(connectionFactory);
        StringRedisSerializer serializer = new StringRedisSerializer();
        template.setKeySerializer(serializer);
        template.setValueSerializer(serializer);
        template.setHashKeySerializer(serializer);
        template.setHashValueSerializer(serializer);
        return template;
    }
}
