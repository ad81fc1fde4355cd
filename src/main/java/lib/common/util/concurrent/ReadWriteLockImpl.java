package lib.common.util.concurrent;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A concrete subclass of {@link ReentrantReadWriteLock}.
 */
public class ReadWriteLockImpl extends ReentrantReadWriteLock {
}
