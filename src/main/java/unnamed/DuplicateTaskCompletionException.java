/*
 * Builds the exception used when a Task is completed a second time, with a message telling how it
 * had already completed. For a task that is not yet complete, fromTask instead returns a plain
 * IllegalStateException.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Describes how an already completed task was completed.
 */
public final class DuplicateTaskCompletionException extends IllegalStateException {
    public DuplicateTaskCompletionException(String message, Throwable cause) {
        super(message, cause);
    }

    public static IllegalStateException fromTask(Task task) {
        if (!task.isComplete()) {
            return new IllegalStateException(
                    "DuplicateTaskCompletionException can only be created from completed Task.");
        }
        // The cases are checked in order: exception, success, cancellation. For example, a
        // successful task with result 5 gives "Complete with: result 5" and a null cause.
        final String supportMessage;
        Exception exception = task.getException();
        if (exception != null) {
            supportMessage = "failure";
        } else if (task.isSuccessful()) {
            supportMessage = "result " + task.getResult();
        } else if (task.isCanceled()) {
            supportMessage = "cancellation";
        } else {
            supportMessage = "unknown issue";
        }
        return new DuplicateTaskCompletionException("Complete with: "
                + supportMessage, exception);
    }
}
