/*
 * Lists the ad networks the module knows about, and fromName maps the network names that callers
 * pass onto these constants.
 */
package com.norvavan.advert;

import java.util.Locale;

public enum AdPlatform {

  /**
   * 未知平台
   */
  UNKNOWN(0, "UNKNOWN"),
  UNITY(1, "UNITY"),
  M_INTEGRAL(2, "M_INTEGRAL"),
  GOOGLE(3, "GOOGLE"),
  APPLOVIN(4, "APPLOVIN"),
  PANGOLIN_GLOBAL(5, "PANGOLIN_GLOBAL"),
  PANGOLIN(6, "PANGOLIN"),
  TENCENT(7, "TENCENT"),
  BAIDU(8, "BAIDU"),
  FACEBOOK(9, "FACEBOOK");


  AdPlatform(int value, String name) {

  }

  public static AdPlatform fromName(String name) {
    // Matching is case-insensitive under the root locale, so "GoogleAdmob" gives GOOGLE, and
    // "pangle" and "csj_global" both give PANGOLIN_GLOBAL. A null name throws
    // NullPointerException, and an unknown name returns null rather than UNKNOWN.
    switch (name.toLowerCase(Locale.ROOT)) {
      case "gdt":
        return TENCENT;
      case "pangle":
      case "csj_global":
        return PANGOLIN_GLOBAL;
      case "csj":
        return PANGOLIN;
      case "baidu":
        return BAIDU;
      case "unity":
        return UNITY;
      case "m_integral":
      case "mintegral":
        return M_INTEGRAL;
      case "google":
      case "googleadmob":
        return GOOGLE;
      case "facebook":
        return FACEBOOK;
      case "applovin":
        return APPLOVIN;
      default:
        return null;
    }
  }
}
