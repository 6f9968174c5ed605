package app.net;

import static org.junit.Assert.assertEquals;

import com.fasterxml.jackson.databind.node.TextNode;
import org.junit.Test;

/** Site config themes (job A4): colours "#RGB" to "#AARRGGBB" and sizes in px, pt, em, rem and %. */
public class ThemeValueTest {

    @Test
    public void hexColorsInAllFourForms() {
        assertEquals(0xFFFF8800, StringUtil.parseHexColor(new TextNode("#F80"), 0));
        assertEquals(0x88FF8800, StringUtil.parseHexColor(new TextNode("#8F80"), 0));
        assertEquals(0xFF003366, StringUtil.parseHexColor(new TextNode("#003366"), 0));
        assertEquals(0x80003366, StringUtil.parseHexColor(new TextNode("80003366"), 0));
    }

    @Test
    public void notAColorGivesTheDefault() {
        assertEquals(7, StringUtil.parseHexColor(new TextNode("blue"), 7));
        assertEquals(7, StringUtil.parseHexColor(null, 7));
    }

    @Test
    public void sizesRelativeToTheBase() {
        assertEquals(12, StringUtil.parseDimension(new TextNode("12px"), 0, 16));
        assertEquals(24, StringUtil.parseDimension(new TextNode("1.5em"), 0, 16));
        assertEquals(32, StringUtil.parseDimension(new TextNode("2rem"), 0, 16));
        assertEquals(8, StringUtil.parseDimension(new TextNode("50%"), 0, 16));
        assertEquals(5, StringUtil.parseDimension(new TextNode("3vw"), 5, 16));
    }
}
