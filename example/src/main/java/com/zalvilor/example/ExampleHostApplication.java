/*
 * Starts a Spring context that scans com.zalvilor.commbiz and enables its Feign clients, and adds
 * the library's validation interceptor to Spring MVC. It then looks up three beans and prints what
 * they return: a dictionary lookup, a price and coupon-text pass over one goods object, and two
 * earnings calls. Finally it closes the context.
 */
package com.zalvilor.example;

import com.zalvilor.commbiz.Interceptor.SystemSafeValidateInterceptor;
import com.zalvilor.commbiz.service.CommDictService;
import com.zalvilor.commbiz.service.CommisonBizService;
import com.zalvilor.commbiz.service.smt.CommonPriceUtils;
import com.zalvilor.utils.smt.VO.GoodsVO;
import com.zalvilor.utils.smt.enums.GoodsSourceType;

import java.math.BigDecimal;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.servlet.config.annotation.InterceptorRegistry;
import org.springframework.web.servlet.config.annotation.WebMvcConfigurer;

/**
 * A host service's part, in short: scans the library, enables its Feign clients, registers its
 * interceptor, then calls a few beans, prints what they return and exits.
 */
@SpringBootApplication(scanBasePackages = "com.zalvilor.commbiz")
@EnableFeignClients(basePackages = "com.zalvilor.commbiz")
public class ExampleHostApplication implements WebMvcConfigurer {
    @Autowired
    @Lazy
    private SystemSafeValidateInterceptor systemSafeValidateInterceptor;

    @Override
    public void addInterceptors(InterceptorRegistry registry) {
        // Added with no path patterns, so it applies to every handler that Spring MVC maps.
        registry.addInterceptor(systemSafeValidateInterceptor);
    }

    public static void main(String[] args) {
        // Every bean fetched below comes from this context, so it must stay open until the last
        // call.
        ConfigurableApplicationContext context = SpringApplication.run(ExampleHostApplication.class, args);
        CommDictService dictService = context.getBean(CommDictService.class);
        System.out.println("operator scale dictionary value: " + dictService.getDictValue("operator_commission_scale", "scale"));

        // The item is filled in before the two price calls run. Both calls receive the same
        // object, and the print below reads price and coupon text back from it afterwards.
        GoodsVO goods = new GoodsVO();
        goods.setSourceType(GoodsSourceType.PDD_GOODS.getCode());
        goods.setPrice(new BigDecimal("30"));
        goods.setCashGiftAmount(new BigDecimal("5"));
        goods.setCouponPrice(new BigDecimal("3"));
        CommonPriceUtils priceUtils = context.getBean(CommonPriceUtils.class);
        priceUtils.dealPrice(goods);
        priceUtils.setListCouponTxt(goods);
        System.out.println("PDD goods of 30 with a cash gift of 5: price " + goods.getPrice() + ", coupon text " + goods.getCouponTxt());

        CommisonBizService commisonBizService = context.getBean(CommisonBizService.class);
        // Both calls pass the same 20 and 100; only the third argument differs, 1 for the line
        // labelled operator and 2 for the one labelled promoter.
        System.out.println("operator earnings on 20% of 100: " + commisonBizService.getEarnSum(new BigDecimal("20"), new BigDecimal("100"), 1));
        System.out.println("promoter earnings on 20% of 100: " + commisonBizService.getEarnSum(new BigDecimal("20"), new BigDecimal("100"), 2));
        // Closing the context shuts down its beans and the embedded server, which lets main return
        // and the JVM exit.
        context.close();
    }
}
