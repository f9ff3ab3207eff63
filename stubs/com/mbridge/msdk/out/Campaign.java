// Stand-in for Mintegral (com.mbridge.msdk): serves no real ad; see README.
package com.mbridge.msdk.out;

public class Campaign {
  private final String unitId;

  Campaign(String unitId) {
    this.unitId = unitId;
  }

  public String getAppName() {
    return "Ad for " + unitId;
  }

  public String getAppDesc() {
    return "Description of " + unitId;
  }

  public String getAdCall() {
    return "Install";
  }

  public String getIconUrl() {
    return System.getProperty("stub.ad.image.url");
  }

  /**
   * Fixed here; real campaigns report their own AdChoice size.
   */
  public int getAdchoiceSizeHeight() {
    return 24;
  }

  public int getAdchoiceSizeWidth() {
    return 24;
  }
}
