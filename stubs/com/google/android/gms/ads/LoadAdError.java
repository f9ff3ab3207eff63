// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
  public LoadAdError(int code, String message) {
    super(code, message, "com.google.android.gms.ads");
  }

  public Object getResponseInfo() {
    return null;
  }
}
