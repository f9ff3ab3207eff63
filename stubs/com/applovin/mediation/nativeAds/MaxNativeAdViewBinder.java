// Stand-in for AppLovin MAX; see README.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdViewBinder {
  final int layoutId;
  // View ids of the title, body, call to action and media views.
  final int[] ids = new int[4];

  private MaxNativeAdViewBinder(int layoutId) {
    this.layoutId = layoutId;
  }

  public static class Builder {
    private final MaxNativeAdViewBinder binder;

    public Builder(int layoutId) {
      binder = new MaxNativeAdViewBinder(layoutId);
    }

    public Builder setTitleTextViewId(int id) {
      binder.ids[0] = id;
      return this;
    }

    public Builder setBodyTextViewId(int id) {
      binder.ids[1] = id;
      return this;
    }

    public Builder setCallToActionButtonId(int id) {
      binder.ids[2] = id;
      return this;
    }

    public Builder setMediaContentViewGroupId(int id) {
      binder.ids[3] = id;
      return this;
    }

    public MaxNativeAdViewBinder build() {
      return binder;
    }
  }
}
