/*
 * Tests the order in which PriorityThreadPool runs queued tasks. A first task holds the pool's
 * only worker on a latch, so later submissions pile up in the queue; once the latch opens, the
 * test records the order the ranks ran in. Tasks of one Comparable class must run smallest rank
 * first, while tasks of different classes keep their submission order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class PriorityThreadPoolTest {

    /** A task that records its rank when it runs; smaller ranks sort first. */
    static class Ranked implements Runnable, Comparable<Ranked> {
        final int rank;
        final List<Integer> ran;

        Ranked(int rank, List<Integer> ran) {
            this.rank = rank;
            this.ran = ran;
        }

        @Override
        public void run() {
            ran.add(rank);
        }

        @Override
        public int compareTo(Ranked other) {
            return Integer.compare(rank, other.rank);
        }
    }

    /** Same as Ranked, but another class: never compared with it. */
    static class Other extends Ranked {
        Other(int rank, List<Integer> ran) {
            super(rank, ran);
        }
    }

    /**
     * Both tests rely on the pool running one task at a time, so that every later submission waits
     * in the queue until the gate counts down.
     */
    private static PriorityThreadPool blockedPool(CountDownLatch gate) {
        PriorityThreadPool pool = new PriorityThreadPool(1, Executors.defaultThreadFactory());
        pool.submit(() -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        });
        return pool;
    }

    @Test
    public void waitingTasksRunSmallestFirst() throws Exception {
        // The list is synchronized because the pool's worker thread appends to it while the test
        // thread later reads it.
        List<Integer> ran = Collections.synchronizedList(new ArrayList<Integer>());
        CountDownLatch gate = new CountDownLatch(1);
        PriorityThreadPool pool = blockedPool(gate);
        for (int rank : new int[]{5, 1, 4, 2, 3}) {
            pool.submit(new Ranked(rank, ran));
        }
        gate.countDown();
        // shutdown still runs the queued tasks; awaitTermination then waits for them, so every
        // rank is in the list before the assertion.
        pool.shutdown();
        pool.awaitTermination(10, TimeUnit.SECONDS);
        // Submitted as 5, 1, 4, 2, 3, the ranks must run in compareTo order.
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), ran);
    }

    @Test
    public void tasksOfDifferentClassesAreNotReordered() throws Exception {
        List<Integer> ran = Collections.synchronizedList(new ArrayList<Integer>());
        CountDownLatch gate = new CountDownLatch(1);
        PriorityThreadPool pool = blockedPool(gate);
        pool.submit(new Ranked(9, ran));
        pool.submit(new Other(1, ran));
        gate.countDown();
        pool.shutdown();
        pool.awaitTermination(10, TimeUnit.SECONDS);
        // By rank, Other(1) would sort before Ranked(9), yet the expected order is the submission
        // order, 9 then 1.
        assertEquals(Arrays.asList(9, 1), ran);
    }
}
