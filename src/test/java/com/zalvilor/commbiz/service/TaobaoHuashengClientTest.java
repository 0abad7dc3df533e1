/*
 * Exercises TaobaoHuashengClient and request models run through the TOP library's clients. One
 * test drives a long response through the client and finds its log line by requestId. The line
 * must name the server, API, cost and params, and end with only the first 3000 characters of the
 * body. Another test points the client at a port with no listener to show that a connect failure
 * surfaces as ApiException. The last builds clients from secrets placed in Redis, runs campaign,
 * income, paged billing and link conversion requests, and checks fields of the parsed answers.
 */
package com.zalvilor.commbiz.service;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import com.zalvilor.commbiz.TestHostApplication;
import com.zalvilor.commbiz.service.taobao.TbkDgEshareLinkConvertRequest;
import com.zalvilor.commbiz.service.taobao.TbkDgEshareLinkConvertRequest.LkItemDTO;
import com.zalvilor.commbiz.service.taobao.TbkDgEshareLinkConvertRequest.LkMaterialDTO;
import com.zalvilor.commbiz.service.xianyu.XianyuClientBizService;
import com.zalvilor.commbiz.service.xianyu.request.AlibabaIdleAffiliateCampaignGetRequest;
import com.zalvilor.commbiz.service.xianyu.request.AlibabaIdleAffiliateCpaIncomeSummaryRequest;
import com.zalvilor.commbiz.service.xianyu.request.AlibabaIdleAffiliateCpaPeriodSummaryQueryRequest;
import com.zalvilor.commbiz.service.xianyu.request.AlibabaIdleAffiliateCpaPeriodSummaryQueryRequest.CpaPeriodBillQueryParams;
import com.zalvilor.commbiz.service.xianyu.request.AlibabaIdleAffiliateCpaPeriodSummaryQueryRequest.PageRequest;
import com.zalvilor.taobao.request.AlibabaMatrixTcpOuterTransportdeeplinkRequest;
import com.taobao.api.ApiException;
import com.taobao.api.TaobaoClient;

import java.net.ConnectException;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;
import org.springframework.data.redis.core.StringRedisTemplate;

/** J25 the logged TOP client; J26 the shipped request models executed with the library's clients. */
@SpringBootTest(classes = TestHostApplication.class)
@ExtendWith(OutputCaptureExtension.class)
class TaobaoHuashengClientTest {
    @Autowired
    XianyuClientBizService xianyu;
    @Autowired
    TaobaoClientBizService taobao;
    @Autowired
    StringRedisTemplate redis;

    /** The stand-in answers the 5000-character link with rid set: a body longer than the log keeps. */
    @Test
    void logLineCutsTheBodyAt3000(CapturedOutput output) throws ApiException {
        // 5000 repeated characters make the body longer than the 3000 the log keeps, so the cut is
        // visible.
        String link = "https://m.tb.cn/live?p=" + "a".repeat(5000);
        AlibabaMatrixTcpOuterTransportdeeplinkRequest req = new AlibabaMatrixTcpOuterTransportdeeplinkRequest();
        req.setTransportOuterDeeplinkRequest("{\"org_deep_link_url\":\"" + link + "\",\"rid\":7}");
        var rsp = new TaobaoHuashengClient(TaobaoHuashengClient.SERVER_URL, "log-key", "log-secret", 1000, 3000).execute(req, "log-session");
        // The answer's model is the link with &rid=7 appended, taken from the rid field of the
        // request JSON.
        assertThat(rsp.getResult().getModel()).isEqualTo(link + "&rid=7");
        // The requestId ties the response to its log line, so the line is picked from all captured
        // output by that id.
        String line = output.getOut().lines().filter(l -> l.contains("requestId:" + rsp.getRequestId())).findFirst().get();
        // endsWith against the first 3000 characters shows the logged body is cut there with
        // nothing after it.
        assertThat(line).contains("serverUrl:" + TaobaoHuashengClient.SERVER_URL + ", apiName:alibaba.matrix.tcp.outer.transportdeeplink, cost:",
                "params:{\"transport_outer_deeplink_request\":").endsWith(", response:" + rsp.getBody().substring(0, 3000));
    }

    @Test
    void transportFailureIsApiException() {
        // Port 1 has no listener, so the connection is refused.
        TaobaoHuashengClient client = new TaobaoHuashengClient("http://127.0.0.1:1/router/rest", "k", "s", 1000, 1000);
        // The refused connection is wrapped, with ApiException on top and ConnectException as the
        // root cause.
        assertThatThrownBy(() -> client.execute(new AlibabaIdleAffiliateCpaIncomeSummaryRequest()))
                .isInstanceOf(ApiException.class).hasRootCauseInstanceOf(ConnectException.class);
    }

    @Test
    void shippedModelsRunWithTheLibraryClients() throws ApiException {
        // The secrets the client builders read are placed in Redis first.
        redis.opsForValue().set("xianyu_app_secret", "xianyu-secret");
        redis.opsForValue().set("taobao_def_secret", "def-secret");
        TaobaoClient client = xianyu.generateXianyuClient(null, null);
        AlibabaIdleAffiliateCampaignGetRequest campaigns = new AlibabaIdleAffiliateCampaignGetRequest();
        campaigns.setCampaignQueryParams("{\"campaign_type\":\"CPA\"}");
        // extracting by property name checks the campaign ids in answer order.
        assertThat(client.execute(campaigns, "xianyu-session").getResult().getResult()).extracting("campaignId").containsExactly("C501", "C502");
        assertThat(client.execute(new AlibabaIdleAffiliateCpaIncomeSummaryRequest(), "xianyu-session").getResult().getResult())
                .extracting("accumulatedAmountText", "balanceText", "unaccountedAmountText").containsExactly("40.50", "28.00", "12.50");

        // Page 2 with a page size of 1 asks for the second single bill, and nextPage false shows
        // it is the last one.
        PageRequest page = new PageRequest();
        page.setPageNum(2L);
        page.setPageSize(1L);
        CpaPeriodBillQueryParams params = new CpaPeriodBillQueryParams();
        params.setPageRequest(page);
        AlibabaIdleAffiliateCpaPeriodSummaryQueryRequest periods = new AlibabaIdleAffiliateCpaPeriodSummaryQueryRequest();
        periods.setCpaPeriodBillQueryParams(params);
        var second = client.execute(periods, "xianyu-session").getResult();
        assertThat(second.getResult()).extracting("billCycle").containsExactly("2024-06");
        assertThat(second.getNextPage()).isFalse();

        LkItemDTO item = new LkItemDTO();
        item.setItemId("6512");
        LkMaterialDTO material = new LkMaterialDTO();
        material.setMaterialUrl("https://s.click.taobao.com/t?e=m");
        // adzoneId and relationId are expected back as query parameters appended to both the item
        // link and the material link.
        TbkDgEshareLinkConvertRequest eshare = new TbkDgEshareLinkConvertRequest();
        eshare.setAdzoneId(11L);
        eshare.setRelationId("r9");
        eshare.setItemDto(List.of(item));
        eshare.setMaterialDto(List.of(material));
        var links = taobao.generateDefClient().execute(eshare).getData();
        assertThat(links.getItemUrlList()).extracting("linkInfoDto.couponLongUrl")
                .containsExactly("https://uland.taobao.com/item/edetail?id=6512&adzone_id=11&relation_id=r9");
        assertThat(links.getMaterialUrlList()).extracting("linkInfoDto.couponLongUrl")
                .containsExactly("https://s.click.taobao.com/t?e=m&adzone_id=11&relation_id=r9");
    }
}
