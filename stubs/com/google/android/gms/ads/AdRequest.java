// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads;

public class AdRequest {
  public static class Builder {
    public Builder setHttpTimeoutMillis(int millis) {
      return this;
    }

    public AdRequest build() {
      return new AdRequest();
    }
  }
}
