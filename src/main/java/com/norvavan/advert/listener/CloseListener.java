/*
 * Single callback with no arguments and no result, so a lambda fits.
 */
package com.norvavan.advert.listener;

public interface CloseListener {
  void onClose();
}
