package thread;

import android.os.Process;
import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

/**
 * Thread that drops itself to background priority before running its task.
 */
public class PriorityThread extends Thread {

    public PriorityThread(FifoPriorityThreadPoolExecutor.DefaultThreadFactory factory, Runnable target, String name) {
        super(target, name);
    }

    @Override
    public void run() {
        // Set inside run so the lowered priority applies to this worker thread, not the thread
        // that starts it.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
