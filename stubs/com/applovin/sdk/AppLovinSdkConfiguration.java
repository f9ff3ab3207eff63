// Stand-in for AppLovin MAX; see README.
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
