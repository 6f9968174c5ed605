package app.theme;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import resources.ContextResourceProvider;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonMenuThemeTest {

    @Test
    public void siteColoursOverrideTheResourceDefaults() throws Exception {
        ContextResourceProvider resources = new ContextResourceProvider(RuntimeEnvironment.getApplication());
        CommonMenuTheme defaults = CommonMenuTheme.CommonMenuThemeFactory.create(resources, 16);
        assertEquals(0xFF212121, defaults.headingTextColor);
        assertEquals(0xFFFFFFFF, defaults.headingBackgroundColor);

        CommonMenuTheme theme = CommonMenuTheme.CommonMenuThemeFactory.createFromNode(resources,
                new ObjectMapper().readTree("{\"navmenu_text_color\":\"#F80\",\"navmenu_link_color\":\"nonsense\"}"), 16);
        assertEquals(0xFFFF8800, theme.headingTextColor);
        assertEquals(defaults.linkColor, theme.linkColor);
        assertEquals(defaults.headingBackgroundColor, theme.headingBackgroundColor);
    }
}
