/*
 * Shares one DefaultExecutor, which runs each command on the calling thread.
 */
package tasks;

import executors.DefaultExecutor;

public final class TaskExecutors {

    public static final DefaultExecutor DEFAULT = new DefaultExecutor();
}
