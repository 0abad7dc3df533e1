/*
 * Two GET endpoints that both answer "passed". One sets all three SystemSafeValidate checks and
 * the other uses the annotation's defaults, so a test can tell which checks ran.
 */
package com.zalvilor.commbiz.Interceptor;

import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Handler methods carrying SystemSafeValidate, for SystemSafeValidateInterceptorTest.
 */
@RestController
public class SafeCheckedController {
    @SystemSafeValidate(mobileSegCheck = true, ipCheck = true, regIdCheck = true)
    @GetMapping("/test/safe/all")
    public String all() {
        return "passed";
    }

    @SystemSafeValidate
    @GetMapping("/test/safe/defaults")
    public String defaults() {
        return "passed";
    }
}
