/*
 * Checks that SuppressionHelper and its subclass SuppressedExceptionStrategy attach suppressed
 * exceptions the same way, and that createImplementation returns a Random with varied draws.
 */
package exceptions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.exception.SuppressedExceptionStrategy;

import java.util.HashSet;
import java.util.Set;

import kotlin.random.Random;

import org.junit.Test;

public class SuppressionHelperTest {

    @Test
    public void addSuppressedReachesTheCause() {
        SuppressionHelper[] helpers = {new SuppressionHelper(), new SuppressedExceptionStrategy()};
        for (SuppressionHelper helper : helpers) {
            // A fresh cause each round, so its suppressed list starts empty and the array check
            // sees only this round's exception.
            Throwable cause = new IllegalStateException("cause");
            Throwable exception = new RuntimeException("later");
            helper.addSuppressed(cause, exception);
            assertArrayEquals(new Throwable[] {exception}, cause.getSuppressed());
            assertThrows(NullPointerException.class, () -> helper.addSuppressed(null, exception));
        }
    }

    @Test
    public void createImplementationGivesAWorkingRandom() {
        Random random = new SuppressionHelper().createImplementation();
        Set<Integer> seen = new HashSet<>();
        for (int i = 0; i < 200; i++) {
            int value = random.nextInt(10);
            assertTrue(value >= 0 && value < 10);
            seen.add(value);
        }
        // More than one distinct value among 200 draws below 10 rules out a constant source.
        assertTrue(seen.size() > 1);
    }
}
