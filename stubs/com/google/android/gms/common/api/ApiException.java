// Stand-in for Google Play services (com.google.android.gms.common.api): a failed API call. See README.
package com.google.android.gms.common.api;

public class ApiException extends Exception {
  public ApiException(String message) {
    super(message);
  }
}
