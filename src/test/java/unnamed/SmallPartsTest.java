package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SmallPartsTest {

    @Test
    public void smallParts() {
        assertEquals(2, IntMath.clamp(1, 2, 5));
        assertEquals(5, IntMath.clamp(9, 2, 5));
        assertEquals(3, IntMath.clamp(3, 2, 5));
        int[] a = SingleValueArrays.defaultValues();
        a[0] = 7;
        assertArrayEquals(new int[] {1}, SingleValueArrays.defaultValues());
        assertEquals("javascript", ContentFormat.JAVASCRIPT.toString());
        assertTrue(ValidStatePredicate.INSTANCE.isValidState(1) && ValidStatePredicate.INSTANCE.isValidState(2));
        assertFalse(ValidStatePredicate.INSTANCE.isValidState(0) || ValidStatePredicate.INSTANCE.isValidState(3));
        assertTrue(ValidTypeChecker.INSTANCE.isValid(0) && ValidTypeChecker.INSTANCE.isValid(3));
        assertFalse(ValidTypeChecker.INSTANCE.isValid(-1) || ValidTypeChecker.INSTANCE.isValid(4));
        assertEquals(true, SignalsFlags.SIGNALS_COLLECTION_ON_SERVICE_ENABLED.getValue());
        assertNotNull(ConverterHolder.DEFAULT);
        assertNotNull(ProxyFactory.INSTANCE);
        assertNotNull(EmptyFactory.EMPTY);
        ComponentRegistration r = TypeLiteralProvider.typeLiteral();
        assertSame(ComponentMarker.class, r.type);
        assertTrue(r.instance instanceof ComponentMarker);
        assertNotSame(r.instance, TypeLiteralProvider.typeLiteral().instance);
        assertEquals(0, NativeMemoryHolder.MEMORY_FLAG);
    }

    @Test
    public void debugLogWritesOnlyWhileItsFlagIsOn() {
        assertFalse(DebugLog.isEnabled());
        DebugLog.logIfEnabled("off");
        LoggingFlags.DEBUG_LOGGING.setValue(true);
        try {
            assertTrue(DebugLog.isEnabled());
            DebugLog.logIfEnabled("on");
        } finally {
            LoggingFlags.DEBUG_LOGGING.setValue(false);
        }
        assertEquals(1, ShadowLog.getLogsForTag(AdLogger.TAG).size());
        assertEquals("on", ShadowLog.getLogsForTag(AdLogger.TAG).get(0).msg);
    }
}
