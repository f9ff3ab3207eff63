/*
 * Runs the Facebook and Google login helpers inside a Robolectric activity and checks which
 * callback each sign-in answer reaches. The host activity sends every activity result to the
 * Facebook helper first. Each test installs a callback that appends a short string to events,
 * starts a login and answers the started screen through the shadow activity. It then compares the
 * collected strings in order.
 */
package com.norvavan.account.social;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.norvavan.account.LoginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoginHelperTest {

  /** A host activity as an app writes it: it forwards results to both helpers. */
  public static class HostActivity extends FragmentActivity {
    FacebookLoginHelper facebook;
    GoogleLoginHelper google;

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      facebook = new FacebookLoginHelper(this);
      google = new GoogleLoginHelper(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      // Facebook gets the first look, and a result it claims by returning true never reaches the
      // Google helper, so one answer cannot fire both callbacks.
      if (!facebook.handleActivityResult(requestCode, resultCode, data)) {
        google.handleActivityResult(requestCode, resultCode, data);
      }
    }
  }

  /**
   * setup() runs onCreate, so both helpers exist before any test uses them; JUnit makes a fresh
   * instance, activity and event list for each test.
   */
  private final HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
  private final List<String> events = new ArrayList<>();

  /**
   * name turns a success result into text; for example, LoginResult::getAccessToken yields
   * "success t1", while errors keep their message and a cancel is just "cancel".
   */
  private <T> LoginHelper.LoginCallback<T> callback(java.util.function.Function<T, String> name) {
    return new LoginHelper.LoginCallback<T>() {
      @Override
      public void onSuccess(T result) {
        events.add("success " + name.apply(result));
      }

      @Override
      public void onError(String message) {
        events.add("error " + message);
      }

      @Override
      public void onCancel() {
        events.add("cancel");
      }
    };
  }

  /** The sign-in screen that a helper started answers with this result. */
  private void answer(int resultCode, Intent data) {
    // receiveResult finds the request code used for this intent and calls the host's
    // onActivityResult with it, which sends the answer through the routing above.
    ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
    shadowOf(activity).receiveResult(started.intent, resultCode, data);
  }

  @Test
  public void facebookReportsSuccessCancelAndError() {
    activity.facebook.logInWithCallback(callback(LoginResult::getAccessToken));
    activity.facebook.logIn();
    answer(Activity.RESULT_OK, new Intent().putExtra("token", "t1"));
    activity.facebook.logIn();
    answer(Activity.RESULT_CANCELED, null);
    activity.facebook.logIn();
    // A RESULT_OK answer that carries an error extra is expected to arrive as onError, not
    // onSuccess.
    answer(Activity.RESULT_OK, new Intent().putExtra("error", "denied"));
    assertEquals(List.of("success t1", "cancel", "error denied"), events);
  }

  @Test
  public void googleReportsSuccessCancelAndError() {
    activity.google.setCallback(callback(GoogleSignInAccount::getEmail));
    activity.google.logIn();
    answer(Activity.RESULT_OK, new Intent().putExtra("email", "a@b.c"));
    activity.google.logIn();
    answer(Activity.RESULT_CANCELED, null);
    activity.google.logIn();
    answer(Activity.RESULT_OK, new Intent().putExtra("error", "network"));
    assertEquals(List.of("success a@b.c", "cancel", "error network"), events);
  }

  @Test
  public void resultsAreLeftAloneOutsideALogin() {
    FacebookLoginHelper facebook = activity.facebook;
    // Expects false before a callback is set, for another request code and after logout, so the
    // host would pass these results on to the Google helper.
    assertFalse(facebook.handleActivityResult(64206, Activity.RESULT_CANCELED, null));
    facebook.logInWithCallback(callback(LoginResult::getAccessToken));
    assertFalse(facebook.handleActivityResult(1, Activity.RESULT_CANCELED, null));
    facebook.logout();
    assertFalse(facebook.handleActivityResult(64206, Activity.RESULT_CANCELED, null));

    assertFalse(activity.google.handleActivityResult(2, Activity.RESULT_CANCELED, null));
    activity.google.setCallback(callback(GoogleSignInAccount::getEmail));
    // After logout, the cancelled login must add nothing, so logout is expected to drop the
    // callback set just before it.
    activity.google.logout();
    activity.google.logIn();
    answer(Activity.RESULT_CANCELED, null);
    assertEquals(List.of(), events);
  }
}
