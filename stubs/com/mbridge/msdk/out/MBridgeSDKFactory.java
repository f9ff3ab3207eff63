// Stand-in for Mintegral (com.mbridge.msdk): serves no real ad; see README.
package com.mbridge.msdk.out;

import com.mbridge.msdk.MBridgeSDK;

public class MBridgeSDKFactory {
  private static final MBridgeSDK SDK = new MBridgeSDK();

  public static MBridgeSDK getMBridgeSDK() {
    return SDK;
  }
}
