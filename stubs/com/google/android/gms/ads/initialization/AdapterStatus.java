// Stand-in for Google Mobile Ads: no real ad; see README.
package com.google.android.gms.ads.initialization;

public interface AdapterStatus {
  String getDescription();
}
