package com.zalvilor.commbiz;

import com.zalvilor.commbiz.Interceptor.SystemSafeValidateInterceptor;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Lazy;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * The host's part in tests: scans the library, enables its Feign clients and registers its
 * interceptor, as a service that loads commbiz does.
 */
@SpringBootApplication
@EnableFeignClients
public class TestHostApplication implements WebMvcConfigurer {
    @Autowired
    @Lazy
    private SystemSafeValidateInterceptor systemSafeValidateInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        registry.addInterceptor(systemSafeValidateInterceptor);
    }
}
