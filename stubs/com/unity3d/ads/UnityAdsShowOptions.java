// Stand-in for Unity Ads (com.unity3d.ads): plays no real ad; see README.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
