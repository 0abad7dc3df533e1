/*
 * Seeds two company records as JSON and reads name, group ID and group name through
 * CommCompanyBizService. A record without groupName gives an empty string, but a company with no
 * record gives null for every field read here. The keys are deleted at the end.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;

import com.zalvilor.commbiz.TestHostApplication;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.data.redis.core.StringRedisTemplate;

@SpringBootTest(classes = TestHostApplication.class)
class CommCompanyBizServiceTest {
    @Autowired
    private CommCompanyBizService companyBizService;
    @Autowired
    private StringRedisTemplate redis;

    @Test
    void companyFieldsComeFromTheCompanyCache() {
        // Each key ends in two literal "null" parts, the layout the service is expected to read
        // for a company ID alone.
        List<String> keys = List.of("company:940701:null:null", "company:940702:null:null");
        redis.opsForValue().set(keys.get(0), "{\"bUserName\":\"杭州渠道\",\"groupId\":12,\"groupName\":\"华东集团\"}");
        redis.opsForValue().set(keys.get(1), "{\"bUserName\":\"宁波渠道\",\"groupId\":13}");
        assertThat(companyBizService.getCompanyName(940701L)).isEqualTo("杭州渠道");
        assertThat(companyBizService.getCompanyGroupId(940701L)).isEqualTo(12);
        assertThat(companyBizService.getGroupName(940701L)).isEqualTo("华东集团");
        assertThat(companyBizService.getGroupName(940702L)).isEmpty();
        assertThat(companyBizService.getCompanyName(940703L)).isNull();
        assertThat(companyBizService.getGroupName(940703L)).isNull();
        redis.delete(keys);
    }
}
