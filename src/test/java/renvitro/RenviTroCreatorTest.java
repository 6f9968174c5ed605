package renvitro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RenviTroCreatorTest {
    private static final String SITE = "http://localhost:8765/";

    @Before
    public void setSuppliers() {
        RenviTroCreator.appUrl = () -> SITE;
        RenviTroCreator.baseUrl = () -> SITE + "web/";
        RenviTroCreator.applicationId = () -> "siteapp";
    }

    @After
    public void clearSuppliers() {
        RenviTroCreator.appUrl = null;
        RenviTroCreator.baseUrl = null;
        RenviTroCreator.applicationId = null;
    }

    @Test
    public void relativeUrlBecomesWebPageOnTheSite() {
        RenviTro url = RenviTroCreator.create("/web/news/?id=4&_renvitro_navigationparent=site");
        assertEquals("web", url.getScheme());
        assertEquals("http://localhost:8765/web/news/?id=4&_renvitro_navigationparent=site&_renvitro_type=web", url.getDescription());
        assertEquals("site", url.getTitle());
        assertTrue(url.isLoggedIn());
        assertTrue(url.isAllowedHost("id"));
        assertEquals("4", url.getParam("id"));
    }

    @Test
    public void appSchemeLinkIsRebuiltOnTheWebBase() {
        RenviTro url = RenviTroCreator.create("siteapp://web/news?id=4");
        assertEquals("web", url.getScheme());
        assertTrue(url.getName().startsWith("http://localhost:8765/web/news?id=4"));
    }

    @Test
    public void contactAndExternalTypes() {
        RenviTro phone = RenviTroCreator.create("tel:5551234");
        assertEquals("phone", phone.getScheme());
        assertTrue(phone.isEnabled());

        RenviTro external = RenviTroCreator.create("https://example.org/a?q=1&_renvitro_download=1");
        assertEquals("external", external.getScheme());
        assertTrue(external.isEmbedded());
        assertTrue(external.isShared());
        assertEquals("https://example.org/a?q=1", external.getDescription());
    }

    @Test
    public void putParamReparsesTheUrl() {
        RenviTro url = RenviTroCreator.create(SITE + "web/page");
        url.putParam("_renvitro_nativetab", "news");
        assertEquals("news", url.getTargetType());
        url.removeParam("module");
        assertEquals("module", url.getTitle());
    }

    @Test
    public void blankUrlGivesNoInnerValue() {
        RenviTro url = RenviTroCreator.create(" ");
        assertNull(url.getName());
        assertFalse(url.isValid());
    }

    @Test(expected = Exception.class)
    public void createWithoutSuppliersFails() {
        RenviTroCreator.appUrl = null;
        RenviTroCreator.create(SITE);
    }
}
