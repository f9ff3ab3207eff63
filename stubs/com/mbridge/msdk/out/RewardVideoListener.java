// Stand-in for Mintegral (com.mbridge.msdk): serves no real ad; see README.
package com.mbridge.msdk.out;

public interface RewardVideoListener {
  void onAdClose(MBridgeIds ids, RewardInfo info);

  void onEndcardShow(MBridgeIds ids);

  void onShowFail(MBridgeIds ids, String message);

  void onVideoComplete(MBridgeIds ids);

  void onVideoLoadFail(MBridgeIds ids, String message);

  void onVideoLoadSuccess(MBridgeIds ids);

  void onAdShow(MBridgeIds ids);

  void onLoadSuccess(MBridgeIds ids);

  void onVideoAdClicked(MBridgeIds ids);
}
