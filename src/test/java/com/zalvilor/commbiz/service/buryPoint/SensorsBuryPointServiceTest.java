/*
 * Drives SensorsBuryPointService through the Sensors SDK bean and reads back what the SDK wrote
 * under its log directory, reducing each matching JSON line to a space-separated summary. Ids are
 * random UUIDs, so records left by earlier runs or other tests do not match. Events are issued
 * first and records flushes the SDK before scanning, so the assertions see every write. The second
 * test checks which request header getDeviceId picks for the device id.
 */
package com.zalvilor.commbiz.service.buryPoint;

import static org.assertj.core.api.Assertions.assertThat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.sensorsdata.analytics.javasdk.SensorsAnalytics;
import com.zalvilor.commbiz.TestHostApplication;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockHttpServletRequest;

/**
 * J3: events written by the Sensors SDK to its log file under sensors.log.path.
 */
@SpringBootTest(classes = TestHostApplication.class)
class SensorsBuryPointServiceTest {
    @Autowired
    private SensorsBuryPointService service;
    /**
     * Injected only so records can flush buffered events before the files are read.
     */
    @Autowired
    private SensorsAnalytics sensorsAnalytics;

    /** The logged records that mention the id, each as "type event distinct_id original_id property". */
    private List<String> records(String id, String property) throws Exception {
        // Without the flush, events still buffered by the SDK would be missing from the files and
        // the expected lists would come up short.
        sensorsAnalytics.flush();
        ObjectMapper mapper = new ObjectMapper();
        List<String> found = new ArrayList<>();
        // The path is relative to the working directory, and every file found under it, nested
        // ones included, is scanned.
        try (Stream<Path> files = Files.walk(Paths.get("target/sensors/commbiz-test"))) {
            // The cast turns the stream's iterator method into an Iterable so a for-each loop can
            // consume it while the try block still closes the stream.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                for (String line : Files.readAllLines(file)) {
                    // A plain substring test, so only lines holding the id are parsed as JSON.
                    if (line.contains(id)) {
                        JsonNode node = mapper.readTree(line);
                        // path returns a missing node for an absent field, and its text is empty,
                        // which is why expected records carry two spaces, for example the empty
                        // original_id of a plain track record.
                        found.add(node.path("type").asText() + " " + node.path("event").asText() + " "
                                + node.path("distinct_id").asText() + " " + node.path("original_id").asText()
                                + " " + node.path("properties").path(property).asText());
                    }
                }
            }
        }
        return found;
    }

    @Test
    void eventsLandInTheLogFile() throws Exception {
        String user = "h3-" + UUID.randomUUID();
        String anon = "h3-anon-" + UUID.randomUUID();
        Map<String, Object> data = new HashMap<>();
        data.put("page", "home");
        service.saveLog(user, "CommbizView", data);
        service.signUpLog(user, anon, true, "CommbizSignUp", data);
        service.setProfile(user, data, null, true);
        // containsExactly also fixes the order: plain track, the sign-up link from anonymous to
        // user id, the named event, then the profile with an empty event field; any extra record
        // for this user fails.
        assertThat(records(user, "page")).containsExactly(
                "track CommbizView " + user + "  home",
                "track_signup $SignUp " + user + " " + anon + " ",
                "track CommbizSignUp " + user + "  home",
                "profile_set  " + user + "  home");

        // Without a user id the anonymous id is tracked, and no sign-up is linked.
        String anonOnly = "h3-anon-" + UUID.randomUUID();
        service.signUpLog(null, anonOnly, false, "CommbizSignUp", data);
        assertThat(records(anonOnly, "page")).containsExactly("track CommbizSignUp " + anonOnly + "  home");

        // A logged-in user without an anonymous id is tracked with no sign-up.
        String noAnon = "h3-" + UUID.randomUUID();
        service.signUpLog(noAnon, null, true, "CommbizSignUp", data);
        assertThat(records(noAnon, "page")).containsExactly("track CommbizSignUp " + noAnon + "  home");
    }

    @Test
    void deviceIdFallsBackAlongTheHeaders() {
        MockHttpServletRequest ios = new MockHttpServletRequest();
        ios.addHeader("deviceIDFA", "IDFA-1");
        ios.addHeader("deviceImei", "IMEI-1");
        // With no platforms header the IDFA wins over the IMEI.
        assertThat(service.getDeviceId(ios)).isEqualTo("IDFA-1");

        MockHttpServletRequest android = new MockHttpServletRequest();
        android.addHeader("platforms", "Android");
        android.addHeader("deviceIDFA", "IDFA-1");
        android.addHeader("deviceImei", "IMEI-1");
        // The Android platform header switches the preference to the IMEI even though an IDFA is
        // present.
        assertThat(service.getDeviceId(android)).isEqualTo("IMEI-1");

        MockHttpServletRequest zeroIdfa = new MockHttpServletRequest();
        zeroIdfa.addHeader("deviceIDFA", "00000000-0000");
        zeroIdfa.addHeader("deviceUUID", "UUID-1");
        // This IDFA value is skipped and the deviceUUID header is used instead.
        assertThat(service.getDeviceId(zeroIdfa)).isEqualTo("UUID-1");
        // With none of the headers the result is null, not an empty string.
        assertThat(service.getDeviceId(new MockHttpServletRequest())).isNull();
    }
}
