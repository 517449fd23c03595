/*
 * Checks under Robolectric that a ProviderFactory built from three providers (a Context, a string
 * and a number) gives a distinct AlarmScheduler on each get.
 */
package injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class ProviderFactoryTest {

    @Test
    public void everyGetBuildsANewSchedulerFromTheThreeProviders() {
        AtomicInteger calls = new AtomicInteger();
        Context context = RuntimeEnvironment.getApplication();
        ProviderFactory factory = ProviderFactory.create(
                () -> { calls.incrementAndGet(); return context; },
                () -> { calls.incrementAndGet(); return "alarm"; },
                () -> { calls.incrementAndGet(); return 7; });

        AlarmScheduler first = factory.get();
        AlarmScheduler second = factory.get();

        assertNotSame(first, second);
        // Six calls means each of the three providers was asked once per get. Caching any of them
        // would give fewer.
        assertEquals(6, calls.get());
    }
}
