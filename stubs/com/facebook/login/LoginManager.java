// Stand-in for Facebook Login (com.facebook.login): no real login; the login screen is an activity started for a result. See README.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class LoginManager {
  public static final int REQUEST_CODE = 64206;
  private static final LoginManager INSTANCE = new LoginManager();
  private final Map<CallbackManager, FacebookCallback<LoginResult>> callbacks = new HashMap<>();

  public static LoginManager getInstance() {
    return INSTANCE;
  }

  /**
   * Permissions are only passed as an extra to the started activity; nothing here requests or
   * grants them, unlike Facebook Login.
   */
  public void logIn(Activity activity, Collection<String> permissions) {
    Intent intent = new Intent("com.facebook.login.LOGIN")
      .putStringArrayListExtra("permissions", new ArrayList<>(permissions));
    activity.startActivityForResult(intent, REQUEST_CODE);
  }

  public void registerCallback(CallbackManager manager, FacebookCallback<LoginResult> callback) {
    callbacks.put(manager, callback);
  }

  public void unregisterCallback(CallbackManager manager) {
    callbacks.remove(manager);
  }

  // Called by CallbackManager: error extra -> onError; RESULT_OK with "token" -> onSuccess; else onCancel.
  public boolean onActivityResult(CallbackManager manager, int requestCode, int resultCode, Intent data) {
    FacebookCallback<LoginResult> callback = callbacks.get(manager);
    if (requestCode != REQUEST_CODE || callback == null) {
      return false;
    }
    String error = data == null ? null : data.getStringExtra("error");
    if (error != null) {
      callback.onError(new FacebookException(error));
    } else if (resultCode != Activity.RESULT_OK) {
      callback.onCancel();
    } else if (data == null || data.getStringExtra("token") == null) {
      callback.onError(new FacebookException("no access token in the result"));
    } else {
      callback.onSuccess(new LoginResult(data.getStringExtra("token")));
    }
    return true;
  }
}
