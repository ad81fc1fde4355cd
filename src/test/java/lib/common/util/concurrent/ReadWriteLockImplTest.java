package lib.common.util.concurrent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.Lock;
import org.junit.Test;

public class ReadWriteLockImplTest {

  /**
   * The attempt runs on its own thread, so it competes with the lock held by the test thread. A
   * lock it wins is released at once.
   */
  private static boolean tryFromOtherThread(Lock lock) throws Exception {
    ExecutorService executor = Executors.newSingleThreadExecutor();
    try {
      Callable<Boolean> attempt = () -> {
        boolean locked = lock.tryLock();
        if (locked) {
          lock.unlock();
        }
        return locked;
      };
      return executor.submit(attempt).get();
    } finally {
      // The executor is shut down so its one worker thread ends after the single task.
      executor.shutdown();
    }
  }

  @Test
  public void readersShareAndWriterWaits() throws Exception {
    ReadWriteLockImpl lock = new ReadWriteLockImpl();
    lock.readLock().lock();
    try {
      // A held read lock admits other readers but not a writer.
      assertTrue(tryFromOtherThread(lock.readLock()));
      assertFalse(tryFromOtherThread(lock.writeLock()));
    } finally {
      lock.readLock().unlock();
    }
  }

  @Test
  public void writerExcludesReaders() throws Exception {
    ReadWriteLockImpl lock = new ReadWriteLockImpl();
    lock.writeLock().lock();
    try {
      assertFalse(tryFromOtherThread(lock.readLock()));
    } finally {
      lock.writeLock().unlock();
    }
    // Once the writer unlocks, another thread can take the write lock again.
    assertTrue(tryFromOtherThread(lock.writeLock()));
  }
}
