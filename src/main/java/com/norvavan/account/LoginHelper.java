package com.norvavan.account;

import androidx.fragment.app.FragmentActivity;

/**
 * Base of the social login helpers. It holds the host activity, and each helper reports its result
 * through a LoginCallback.
 */
public abstract class LoginHelper<T> {

  protected final FragmentActivity activity;

  public LoginHelper(FragmentActivity activity) {
    this.activity = activity;
  }

  public abstract void logout();

  public interface LoginCallback<T> {
    void onSuccess(T result);

    void onError(String message);

    void onCancel();
  }
}
