// Stand-in for Facebook Login (com.facebook): no real login; the login screen is an activity started for a result. See README.
package com.facebook;

public interface FacebookCallback<T> {
  void onSuccess(T result);

  void onCancel();

  void onError(FacebookException error);
}
