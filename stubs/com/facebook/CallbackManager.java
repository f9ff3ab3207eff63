// Stand-in for Facebook Login (com.facebook): no real login; the login screen is an activity started for a result. See README.
package com.facebook;

import android.content.Intent;
import com.facebook.login.LoginManager;

public interface CallbackManager {
  boolean onActivityResult(int requestCode, int resultCode, Intent data);

  class Factory {
    public static CallbackManager create() {
      return new CallbackManager() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
          return LoginManager.getInstance().onActivityResult(this, requestCode, resultCode, data);
        }
      };
    }
  }
}
