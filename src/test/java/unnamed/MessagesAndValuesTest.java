package unnamed;

import static org.junit.Assert.*;

import java.util.Arrays;
import org.junit.Test;

public class MessagesAndValuesTest {

    @Test
    public void locationSettingsMessage() {
        LiteProtoMessage d = LiteProtoMessage.getDefaultInstance(LocationSettingsMessage.class);
        assertSame(LocationSettingsMessage.getDefaultInstance(), d);
        assertEquals(1, LocationSettingsMessage.getDefaultInstance().getAccuracyValue());
        assertEquals(1, LocationSettingsMessage.getDefaultInstance().getLocationPriorityValue());
        assertSame(d, d.dynamicMethod(6, null, null));
        assertNotSame(d, d.dynamicMethod(4, null, null));
        assertSame(d, ((GeneratedMessageBuilder) d.dynamicMethod(5, null, null)).instance);
    }

    @Test
    public void buildersWriteTheirOwnCopy() {
        ConfigBuilder b = new ConfigBuilder(null).setFormat(5).setIdentifier("id");
        ConfigMessage m = (ConfigMessage) b.instance;
        assertEquals(5, m.format_);
        assertEquals("id", m.identifier_);
        ConfigMessageBuilder b1 = new ConfigMessageBuilder(null);
        ConfigMessageBuilder b2 = new ConfigMessageBuilder(null);
        b1.setLongValue(7).setBooleanValue(true).setStringValue("s");
        b2.setLongValue(8);
        ConfigMessage d = ConfigMessage.getDefaultInstance();
        ConfigMessage m1 = (ConfigMessage) b1.instance;
        assertEquals(7, m1.longValue_);
        assertTrue(m1.booleanValue_);
        assertEquals("s", m1.stringValue_);
        assertEquals(8, ((ConfigMessage) b2.instance).longValue_);
        assertFalse(((ConfigMessage) b2.instance).booleanValue_);
        assertEquals(0, d.longValue_);
        assertEquals("", d.stringValue_);
    }

    @Test
    public void experimentSettingsDefault() {
        ExperimentSettings s = ExperimentSettings.DEFAULT;
        assertEquals("", s.getKey());
        assertFalse(s.isEnabled());
        assertEquals(1, s.getMaxRetries());
        assertEquals(1, s.getTimeoutSeconds());
        assertEquals(FetchPolicy.DEFAULT, s.getFetchPolicy());
        assertEquals(CachePolicy.DEFAULT, s.getCachePolicy());
    }

    @Test
    public void resultConfigBuilder() {
        ResultConfig.Builder b = ResultConfig.builder().setUsage(Usage.DEFAULT).setItems(Arrays.asList("i"))
                .setCountInt(3).setNameString("n").setPolicy(Policy.DEFAULT).setStartTime(10).setEndTime(20);
        ResultConfig other = ResultConfig.builder().setCount(null).build();
        ResultConfig c = b.build();
        assertEquals(Usage.DEFAULT, c.getUsage());
        assertEquals(Arrays.asList("i"), c.getItems());
        assertEquals(Integer.valueOf(3), c.getCount());
        assertEquals("n", c.getName());
        assertEquals(Policy.DEFAULT, c.getPolicy());
        assertEquals(10, c.getStartTime());
        assertEquals(20, c.getEndTime());
        assertNull(other.getCount());
        assertNull(other.getName());
    }

    @Test
    public void overlayDisplayState() {
        OverlayDisplayState s = new OverlayDisplayState(0, null, null);
        OverlayState same = new OverlayState() {
            public int getStatusCode() {
                return 0;
            }

            public String getSessionToken() {
                return null;
            }
        };
        assertEquals(s, same);
        assertNotEquals(s, new OverlayDisplayState(0, "t", null));
        assertNotEquals(new OverlayDisplayState(0, "t", null), s);
        assertEquals(new OverlayDisplayState(2, "t", null), new OverlayDisplayState(2, "t", null));
        assertNotEquals(s, new OverlayDisplayState(1, null, null));
        assertEquals(-721379959, s.hashCode());
        assertEquals("OverlayDisplayState{statusCode=2, sessionToken=t}", new OverlayDisplayState(2, "t", null).toString());
    }
}
