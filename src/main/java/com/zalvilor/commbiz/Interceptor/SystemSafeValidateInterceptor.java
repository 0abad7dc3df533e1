/*
 * Runs before each Spring MVC handler, and only for methods carrying SystemSafeValidate. It first
 * requires a token parameter that resolves to a TokenModel, then applies the enabled checks in a
 * fixed order: mobile segment, IP blacklist, device ID blacklist. Each list is read through
 * commDictService under the SYSTEM_SAFE group. Every rejection writes a JsonResult body through
 * outMsg and returns false, so the handler never runs. Any exception is turned into a 205 or 503
 * body in the same way.
 */
package com.zalvilor.commbiz.Interceptor;

import com.zalvilor.auth.service.TokenManager;
import com.zalvilor.commbiz.service.CommDictService;
import com.zalvilor.pojo.TokenModel;
import com.zalvilor.pojo.UserInfoBase;
import com.zalvilor.utils.AppInfoUtils;
import com.zalvilor.utils.IpUtils;
import com.zalvilor.utils.JsonResult;
import com.zalvilor.utils.JsonUtils;
import com.zalvilor.utils.StringUtil;

import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.Arrays;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.redis.core.StringRedisTemplate;
import org.springframework.stereotype.Component;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.handler.HandlerInterceptorAdapter;

@Component
public class SystemSafeValidateInterceptor extends HandlerInterceptorAdapter {
    private Logger logger = LoggerFactory.getLogger(SystemSafeValidateInterceptor.class);
    /**
     * Resolves the token parameter to its user, and deletes all of a user's tokens on an IP or
     * device ID blacklist hit.
     */
    @Autowired
    TokenManager tokenManager;

    /**
     * Supplies the comma-separated segment, IP and device ID lists.
     */
    @Autowired
    CommDictService commDictService;

    @Autowired
    StringRedisTemplate stringRedisTemplate;

    @Override
    public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler)
            throws Exception {
        // Static resources and other handlers that are not controller methods skip every check.
        if (!(handler instanceof HandlerMethod)) {
            return true;
        }
        try {
            HandlerMethod handlerMethod = (HandlerMethod) handler;
            Method method = handlerMethod.getMethod();
            SystemSafeValidate systemSafeValidate = method.getAnnotation(SystemSafeValidate.class);
            // Methods without the annotation pass with no token required.
            if (systemSafeValidate == null) {
                return true;
            }
            //获取请求参数中的token信息
            String tokenStr = request.getParameter("token");
            // 如果token参数不为空
            if (!StringUtil.isEmpty(tokenStr)) {
                TokenModel tokenModel = tokenManager.getToken(tokenStr);
                // A token that getToken cannot resolve is answered with 401, the same as a missing
                // token.
                if (tokenModel == null) {
                    JsonResult result = JsonResult.build(401, "请先登录");
                    this.outMsg(response, result);
                    return false;
                }
                UserInfoBase userInfo = tokenModel.getUserInfo();
                // The segment check applies only to users with a blank area code. A refusal here
                // leaves the user's tokens intact, unlike the blacklist checks below.
                if (systemSafeValidate.mobileSegCheck() && StringUtils.isBlank(userInfo.getAreaCode())) {
                    String blackSegmentText = commDictService.getDictValue("SYSTEM_SAFE", "VIRTUAL_OPERATOR_MOBILE_SEGMENT",
                            "162,1700,1701,1702,167,1704,1707,1708,1709,171,165,1703,1705,1706"
                    );
                    // Each entry is a prefix: mobile 17001234567 starts with "1700" and is refused
                    // with 403.
                    boolean isInBlackSegList = Arrays.stream(blackSegmentText.split(",")).anyMatch(segment ->
                            userInfo.getMobile().toString().startsWith(segment));
                    if (isInBlackSegList) {
                        String currentUrl = request.getRequestURI();
                        String msg = "虚拟运营商号段操作异常，url:"
                                + currentUrl + ", 最新数据：" + JsonUtils.objectToJson(userInfo);
                        logger.info(msg);
                        JsonResult result = JsonResult.build(403, "账号异常，操作失败！");
                        this.outMsg(response, result);
                        return false;
                    }
                }
                // Unlike the segment check, a blacklisted IP or device ID also deletes all tokens
                // of the user, so that user has to log in again. Both lists are comma-separated,
                // and an entry must equal the IP or device ID as a whole.
                if (systemSafeValidate.ipCheck()) {
                    String ip = IpUtils.getIpAddr(request);
                    // If no address can be determined, the IP check is skipped.
                    if (StringUtils.isNotBlank(ip)) {
                        String blackIps = commDictService.getDictValue("SYSTEM_SAFE", "IP_BLACKLIST",
                                "203.0.113.217");
                        // Entries must equal the address exactly, so a list written as "a, b"
                        // holds " b" with a leading space, which no real address matches.
                        if (Arrays.asList(blackIps.split(",")).contains(ip)) {
                            String currentUrl = request.getRequestURI();
                            String msg = "黑名单IP地址操作异常，url:"
                                    + currentUrl + ", 最新数据：" + JsonUtils.objectToJson(userInfo);
                            logger.info(msg);
                            tokenManager.deleteTokenByUserId(userInfo.getUserId()); //删除该用户下token
                            JsonResult result = JsonResult.build(403, "账号异常，操作失败！");
                            this.outMsg(response, result);
                            return false;
                        }
                    }

                }
                if (systemSafeValidate.regIdCheck()) {
                    String regId = AppInfoUtils.getRegisterId(request);
                    // A request without a device ID skips this check.
                    if (StringUtils.isNotBlank(regId)) {
                        String blackRegIds = commDictService.getDictValue("SYSTEM_SAFE", "REGID_BLACKLIST", "010305021731519");
                        if (Arrays.asList(blackRegIds.split(",")).contains(regId)) {
                            String currentUrl = request.getRequestURI();
                            String msg = "黑名单设备ID操作异常，url:"
                                    + currentUrl + ", 最新数据：" + JsonUtils.objectToJson(userInfo);
                            logger.info(msg);
                            tokenManager.deleteTokenByUserId(userInfo.getUserId()); //删除该用户下token
                            JsonResult result = JsonResult.build(403, "账号异常，操作失败！");
                            this.outMsg(response, result);
                            return false;
                        }
                        // An unlisted device ID ends the checks here with true, the same result
                        // the final return would give.
                        return true;
                    }
                }
            } else {
                // The annotation is present but no token was sent, so the request is refused with
                // 401.
                JsonResult result = JsonResult.build(401, "请先登录");
                this.outMsg(response, result);
                return false;
            }
        } catch (Exception e) {
            // Failures in token or dictionary lookups land here, not in Spring's error handling. A
            // message of exactly "205" keeps code 205; any other message, e.g. "timeout", gives
            // 503 with that text.
            JsonResult result = null;
            if ("205".equals(e.getMessage())) {
                result = JsonResult.build(205, e.getMessage());
            } else {
                result = JsonResult.build(503, e.getMessage());
            }

            this.outMsg(response, result);
            return false;
        }
        // Reached when every enabled check passed.
        return true;
    }

    /**
     * Only the JSON body carries the code; the HTTP status is never set here. The writer is
     * closed, so nothing more can be written after a rejection.
     */
    private void outMsg(HttpServletResponse response, JsonResult result) {
        PrintWriter out = null;
        try {
            // Encoding is set before getWriter so the writer is created with UTF-8.
            response.setCharacterEncoding("utf-8");
            out = response.getWriter();
            response.setContentType("application/json; charset=utf-8");
            out.print(JsonUtils.objectToJson(result));
            out.flush();
            out.close();
        } catch (IOException e) {
            // A write failure is only printed; preHandle still returns false.
            e.printStackTrace();
        }
    }

    /**
     * Parses what follows the first underscore in the appInfo header, e.g. "android_320" gives
     * 320. With no underscore the whole header is parsed. A missing header or a non-numeric tail
     * leaves 0.
     */
    private Long getAppVersion(HttpServletRequest request) {
        String appInfo = request.getHeader("appInfo");
        Long version = 0l;
        try {
            version = new Long(appInfo.substring(appInfo.indexOf("_") + 1));
        } catch (Exception e) {

        }
        return version;
    }


}
