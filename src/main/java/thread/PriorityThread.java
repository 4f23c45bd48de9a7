package thread;

import android.os.Process;

/**
 * Thread that drops itself to background priority before running its task.
 */
public class PriorityThread extends Thread {

    public PriorityThread(ThreadPool.WorkerFactory factory, Runnable target, String name) {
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
