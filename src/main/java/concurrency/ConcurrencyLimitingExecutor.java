package concurrency;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.Semaphore;

import com.google.common.base.Preconditions;

/**
 * Runs at most `concurrency` tasks on the delegate at once. Extra tasks wait in an unbounded FIFO
 * queue and start as permits free up.
 */
class ConcurrencyLimitingExecutor implements Executor {
  private final Executor delegate;

  private final Semaphore semaphore;

  private final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();

  ConcurrencyLimitingExecutor(Executor delegate, int concurrency) {

    // Zero permits would mean no task could ever start.
    Preconditions.checkArgument(concurrency > 0, "concurrency must be positive.");
    this.delegate = delegate;
    this.semaphore = new Semaphore(concurrency, true);
  }

  private Runnable wrapTask(Runnable task) {
    return () -> runAndRelease(task);
  }

  private void runAndRelease(Runnable task) {
    try {
      task.run();
    } finally {
      semaphore.release();
      drainQueue(); // Start queued tasks now that a permit is free.
    }
  }

  // This method can be called from multiple places, but as long as the task is drained from the
  // queue, the method is acting on the same LinkedBlockingQueue. So it is guaranteed that
  // the queue will eventually be drained and no task will be left behind.
  private void drainQueue() {
    // Note: we don't use a synchronize block here. So it is possible that we acquire the permit
    // but failed to get a task from the queue. In that case we release the permit and look again,
    // since a task queued meanwhile may have found no permit and been left to this thread.
    while (semaphore.tryAcquire()) {
      Runnable queuedTask = queue.poll();
      if (queuedTask == null) {
        semaphore.release();
        if (queue.isEmpty()) {
          break;
        }
        continue;
      }
      // The permit stays held until the wrapped task ends. runAndRelease returns it even if the
      // task throws.
      delegate.execute(wrapTask(queuedTask));
    }
  }

  @Override
  public void execute(Runnable newTask) {
    // Queue first, then drain, so a thread freeing a permit at the same moment can also pick this
    // task up.
    queue.offer(newTask);
    drainQueue();
  }
}
