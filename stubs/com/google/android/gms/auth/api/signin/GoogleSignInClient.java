// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): the sign-in screen is an activity started for a result. See README.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

public class GoogleSignInClient {
  private final GoogleSignInOptions options;

  GoogleSignInClient(GoogleSignInOptions options) {
    this.options = options;
  }

  public Intent getSignInIntent() {
    return new Intent("com.google.android.gms.auth.SIGN_IN")
      .putExtra("requestEmail", options.email)
      .putExtra("serverClientId", options.serverClientId);
  }
}
