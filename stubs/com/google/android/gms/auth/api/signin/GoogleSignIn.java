// Stand-in for Google Sign-In (com.google.android.gms.auth.api.signin): the sign-in screen is an activity started for a result. See README.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleSignIn {
  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient(options);
  }

  // null data -> canceled; an "email" extra -> that account; otherwise ApiException ("error" extra).
  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
    if (data == null) {
      return new Task<>(null, null);
    }
    String email = data.getStringExtra("email");
    if (email != null) {
      return new Task<>(new GoogleSignInAccount(email), null);
    }
    String error = data.getStringExtra("error");
    return new Task<>(null, new ApiException(error != null ? error : "no account in the result"));
  }
}
