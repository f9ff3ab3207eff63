// Stand-in for Facebook Login (com.facebook): no real login; the login screen is an activity started for a result. See README.
package com.facebook;

public class FacebookException extends RuntimeException {
  public FacebookException(String message) {
    super(message);
  }
}
