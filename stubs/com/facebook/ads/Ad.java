// Stand-in for Meta Audience Network; see README.
package com.facebook.ads;

public interface Ad {
}
