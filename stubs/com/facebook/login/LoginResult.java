// Stand-in for Facebook Login (com.facebook.login): no real login; the login screen is an activity started for a result. See README.
package com.facebook.login;

public class LoginResult {
  private final String accessToken;

  LoginResult(String accessToken) {
    this.accessToken = accessToken;
  }

  public String getAccessToken() {
    return accessToken;
  }
}
