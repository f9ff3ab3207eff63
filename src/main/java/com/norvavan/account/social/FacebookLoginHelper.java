/*
 * Wraps the Facebook SDK login flow for a FragmentActivity. logInWithCallback creates a
 * CallbackManager and registers a callback on the shared LoginManager, logIn starts the login, and
 * the host activity must pass its onActivityResult to handleActivityResult so the result reaches
 * that callback. logInWithCallback has to run before the result arrives; otherwise
 * handleActivityResult returns false and nothing is reported.
 */
package com.norvavan.account.social;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.norvavan.account.LoginHelper;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

public class FacebookLoginHelper extends LoginHelper<LoginResult> {

  /**
   * Null until logInWithCallback runs and null again after logout; handleActivityResult only
   * forwards results while it is set.
   */
  private CallbackManager callbackManager;

  public FacebookLoginHelper(FragmentActivity activity) {
    super(activity);
  }


  @Override
  public void logout() {
    if (callbackManager != null) {
      LoginManager.getInstance().unregisterCallback(callbackManager);
      callbackManager = null;
    }
  }

  public void logIn() {
    // Asks only for the public_profile permission.
    LoginManager.getInstance().logIn(activity, Collections.singletonList("public_profile"));
  }

  public void logInWithCallback(LoginCallback<LoginResult> callback) {
    callbackManager = CallbackManager.Factory.create();
    LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
      @Override
      public void onError(FacebookException e) {
        if (callback != null) {
          callback.onError(e.getMessage());
        }
      }

      @Override
      public void onSuccess(LoginResult data) {
        // A null result is dropped, so the caller hears nothing at all in that case.
        if (data != null && callback != null) {
          callback.onSuccess(data);
        }
      }

      @Override
      public void onCancel() {
        if (callback != null) {
          callback.onCancel();
        }
      }
    });
  }

  public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
    if (callbackManager != null) {
      // Returns whatever the CallbackManager reports about consuming the result.
      return callbackManager.onActivityResult(requestCode, resultCode, data);
    }
    return false;
  }
}
