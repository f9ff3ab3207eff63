// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): the sign-in screen is an activity started for a result. See README.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {
  private final String email;

  GoogleSignInAccount(String email) {
    this.email = email;
  }

  public String getEmail() {
    return email;
  }
}
