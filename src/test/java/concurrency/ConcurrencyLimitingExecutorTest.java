/*
 * Checks ConcurrencyLimitingExecutor, which hands tasks to a wrapped executor while capping how
 * many run at once. The tests cover four cases: the peak number of running tasks and completion
 * under a limit of two, submission order under a limit of one, a task that arrives just as the
 * only permit is being freed, and refusal of a zero limit.
 */
package concurrency;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class ConcurrencyLimitingExecutorTest {

    @Test
    public void runsAtMostItsLimitAtOnceAndEveryQueuedTaskInOrder() throws Exception {
        // Six threads is more than the limit, so a peak of two can only come from the executor's
        // own cap, not from the pool.
        ExecutorService pool = Executors.newFixedThreadPool(6);
        ConcurrencyLimitingExecutor executor = new ConcurrencyLimitingExecutor(pool, 2);
        AtomicInteger running = new AtomicInteger();
        AtomicInteger most = new AtomicInteger();
        List<Integer> started = Collections.synchronizedList(new ArrayList<>());
        CountDownLatch done = new CountDownLatch(12);
        for (int i = 0; i < 12; i++) {
            int task = i;
            executor.execute(() -> {
                started.add(task);
                most.accumulateAndGet(running.incrementAndGet(), Math::max);
                try {
                    // The sleep keeps tasks overlapping, so a cap that let more through would show
                    // up as a peak above two.
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                running.decrementAndGet();
                done.countDown();
            });
        }
        assertTrue(done.await(10, TimeUnit.SECONDS));
        pool.shutdown();
        // Exactly two: more means the cap failed, fewer means queued tasks never ran side by side.
        assertEquals(2, most.get());
        assertEquals(12, started.size());

        // With a limit of one the queue is a plain first-in, first-out line.
        List<Integer> order = Collections.synchronizedList(new ArrayList<>());
        // Three pool threads could run tasks out of order, so the expected order has to come from
        // the executor's own queue.
        ExecutorService single = Executors.newFixedThreadPool(3);
        ConcurrencyLimitingExecutor oneAtATime = new ConcurrencyLimitingExecutor(single, 1);
        CountDownLatch all = new CountDownLatch(8);
        for (int i = 0; i < 8; i++) {
            int task = i;
            oneAtATime.execute(() -> {
                order.add(task);
                all.countDown();
            });
        }
        assertTrue(all.await(10, TimeUnit.SECONDS));
        single.shutdown();
        assertEquals(List.of(0, 1, 2, 3, 4, 5, 6, 7), order);
    }

    @Test
    public void aTaskQueuedWhileTheOnlyPermitIsHeldOverAnEmptyQueueStillRuns() throws Exception {
        ExecutorService pool = Executors.newSingleThreadExecutor();
        ConcurrencyLimitingExecutor executor = new ConcurrencyLimitingExecutor(pool, 1);
        CountDownLatch late = new CountDownLatch(1);
        AtomicBoolean queuedOnce = new AtomicBoolean();
        // The thread that frees the permit finds the queue empty; a task comes in before it gives
        // the permit back, so the task's own thread finds no permit.
        Field queue = ConcurrencyLimitingExecutor.class.getDeclaredField("queue");
        queue.setAccessible(true);
        queue.set(executor, new LinkedBlockingQueue<Runnable>() {
            @Override
            public Runnable poll() {
                Runnable task = super.poll();
                // Only the first empty poll submits, so the nested execute and the polls after it
                // don't keep adding tasks forever.
                if (task == null && queuedOnce.compareAndSet(false, true)) {
                    executor.execute(late::countDown);
                }
                return task;
            }
        });
        // This empty task takes the only permit. The test passes only if the task added by the
        // poll hook still runs within five seconds.
        executor.execute(() -> { });
        assertTrue(late.await(5, TimeUnit.SECONDS));
        pool.shutdown();
    }

    @Test
    public void aLimitOfZeroIsRefused() {
        // Runnable::run is enough as the wrapped executor, since the constructor must refuse
        // before any task is handed over.
        assertThrows(IllegalArgumentException.class, () -> new ConcurrencyLimitingExecutor(Runnable::run, 0));
    }
}
