package app.content.web;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.content.ContentRequest;
import renvitro.RenviTroCreator;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestBodyBuilderTest {
    private static final String SITE = "http://localhost:8765/";

    @Before
    public void setSuppliers() {
        RenviTroCreator.appUrl = () -> SITE;
        RenviTroCreator.baseUrl = () -> SITE;
        RenviTroCreator.applicationId = () -> "siteapp";
    }

    @After
    public void clearSuppliers() {
        RenviTroCreator.appUrl = null;
        RenviTroCreator.baseUrl = null;
        RenviTroCreator.applicationId = null;
    }

    @Test
    public void formPostBecomesPostRequestWithRefererAsPrevious() throws Exception {
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", SITE + "search");
        ContentRequest request = RequestBodyBuilder.buildRequest(new RequestBodyBuilder.RequestData(
                SITE + "search/results", "application/x-www-form-urlencoded", headers, "{\"q\":\"a b\"}"));

        assertEquals("POST", request.requestParams.method);
        assertEquals(SITE + "search/results?_renvitro_type=web", request.requestParams.requestUrl);
        assertEquals("q=a+b", request.requestParams.postBody);
        assertEquals(SITE + "search?_renvitro_type=web", ((ContentRequest) request.previousRequest).requestParams.requestUrl);
    }

    @Test
    public void multipartWithoutBoundaryIsRefused() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "multipart/form-data");
        try {
            RequestBodyBuilder.buildRequest(new RequestBodyBuilder.RequestData(SITE + "upload", "multipart/form-data", headers, "{}"));
        } catch (RequestBodyBuilder.MissingBoundaryException expected) {
            return;
        } catch (Exception other) {
            throw new AssertionError(other);
        }
        throw new AssertionError("no exception");
    }

    @Test
    public void unsupportedContentTypeIsRefused() throws Exception {
        Exception thrown = null;
        try {
            RequestBodyBuilder.buildRequest(new RequestBodyBuilder.RequestData(SITE + "x", "text/plain", new HashMap<>(), "{}"));
        } catch (RequestBodyBuilder.UnsupportedContentTypeException e) {
            thrown = e;
        }
        assertEquals("Unhandled content type", thrown.getMessage());
    }
}
