/*
 * Declares a source of tasks through its single method, createTaskSource.
 */
package appid;

import tasks.TaskCompletionSource;

public interface IdInfoProvider {

    TaskCompletionSource createTaskSource();
}
