/*
 * Runs a PriorityThread made with Glide's default thread factory, records the priority its task
 * sees through Process.myTid(), and compares the caller's priority before and after, so a change
 * made on the wrong thread would show.
 */
package thread;

import static org.junit.Assert.assertEquals;

import android.os.Process;

import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** Job 30: the thread runs its task at background priority, and only itself is lowered. */
@RunWith(RobolectricTestRunner.class)
public class PriorityThreadTest {

    @Test
    public void runsTaskAtBackgroundPriority() throws InterruptedException {
        int before = Process.getThreadPriority(Process.myTid());
        // MIN_VALUE means the task never ran, so a task that missed the join window fails the
        // first assertion.
        AtomicInteger seen = new AtomicInteger(Integer.MIN_VALUE);
        Thread thread = new PriorityThread(new FifoPriorityThreadPoolExecutor.DefaultThreadFactory(),
                () -> seen.set(Process.getThreadPriority(Process.myTid())), "worker");
        thread.start();
        // A timed join does not throw when time runs out; the check on seen catches that.
        thread.join(5000);

        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, seen.get());
        assertEquals(before, Process.getThreadPriority(Process.myTid()));
    }
}
