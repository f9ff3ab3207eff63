// Stand-in for Mintegral (com.mbridge.msdk): serves no real ad; see README.
package com.mbridge.msdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import com.mbridge.msdk.out.Campaign;

public class MBAdChoice extends ImageView {
  public MBAdChoice(Context c, AttributeSet a) {
    super(c, a);
  }

  public void setCampaign(Campaign campaign) {
  }
}
