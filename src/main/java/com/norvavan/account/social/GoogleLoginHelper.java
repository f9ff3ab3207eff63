/*
 * Drives Google Sign-In. The constructor builds a client that asks for the email and an ID token
 * for the server client id held in resources. logIn launches the client's sign-in intent under
 * request code 1, and handleActivityResult turns the returned intent into a Task that
 * handleSignInResult reports to the callback given to setCallback. The host activity must forward
 * its results here, and setCallback must be called before the result comes back, because results
 * that arrive with no callback are ignored.
 */
package com.norvavan.account.social;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norvavan.account.LoginHelper;
import com.norvavan.account.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

public class GoogleLoginHelper extends LoginHelper<GoogleSignInAccount> {

  /**
   * Request code that marks this helper's sign-in result in handleActivityResult.
   */
  private static final int RC_SIGN_IN = 1;

  private LoginCallback<GoogleSignInAccount> callback;
  private final GoogleSignInClient signInClient;

  public GoogleLoginHelper(FragmentActivity activity) {
    super(activity);
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
      .requestEmail()
      .requestIdToken(activity.getString(R.string.server_client_id))
      .build();
    signInClient = GoogleSignIn.getClient(activity, gso);
  }

  private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
    // With no callback, for example after logout, the result is consumed but not reported.
    if (callback == null) {
      return;
    }
    try {
      if (completedTask.isCanceled()) {
        callback.onCancel();
      } else {
        // getResult throws ApiException when sign-in failed, which is routed to onError below.
        GoogleSignInAccount account = completedTask.getResult(ApiException.class);
        callback.onSuccess(account);
      }
    } catch (ApiException e) {
      callback.onError(e.getMessage());
    }
  }

  @Override
  public void logout() {
    callback = null;
  }

  public void logIn() {
    Intent signInIntent = signInClient.getSignInIntent();
    activity.startActivityForResult(signInIntent, RC_SIGN_IN);
  }

  public void setCallback(LoginCallback<GoogleSignInAccount> callback) {
    this.callback = callback;
  }

  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    if (requestCode == RC_SIGN_IN) {
      Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
      handleSignInResult(task);
      // True only means the request code was ours; a failed sign-in still returns true.
      return true;
    }
    return false;
  }
}
