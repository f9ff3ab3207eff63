// Stand-in for AppLovin MAX; see README.
package com.applovin.mediation;

public interface MaxReward {
}
