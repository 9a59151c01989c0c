/*
 * Checks how IdGenerator.generateId builds ids: no prefix and no name give an empty string, a
 * prefix alone gives the prefix and a dot, and a name adds a counter after it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class IdGeneratorTest {

    @Test
    public void prefixNameAndCounterRules() {
        assertEquals("", IdGenerator.generateId(null, null));
        assertEquals("seq.", IdGenerator.generateId("seq", null));

        String first = IdGenerator.generateId("seq", "HTTP");
        String second = IdGenerator.generateId(null, "HTTP");
        assertTrue(first, first.matches("seq\\.HTTP\\d+"));
        assertTrue(second, second.matches("HTTP\\d+"));
        // Each id that carries a name takes the next counter value.
        assertEquals(Integer.parseInt(first.substring(8)) + 1, Integer.parseInt(second.substring(4)));
    }
}
