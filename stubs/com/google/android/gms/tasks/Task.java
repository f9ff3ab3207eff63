// Stand-in for Google Play services tasks (com.google.android.gms.tasks): an already finished task. See README.
package com.google.android.gms.tasks;

public class Task<T> {
  private final T result;
  private final Exception error;

  // Neither a result nor an error means the task was canceled.
  public Task(T result, Exception error) {
    this.result = result;
    this.error = error;
  }

  public boolean isCanceled() {
    return result == null && error == null;
  }

  public <X extends Throwable> T getResult(Class<X> type) throws X {
    if (type.isInstance(error)) {
      throw type.cast(error);
    }
    if (error != null) {
      throw new RuntimeException(error);
    }
    return result;
  }
}
