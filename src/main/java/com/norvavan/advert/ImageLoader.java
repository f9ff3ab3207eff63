package com.norvavan.advert;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Fetches an image off the main thread and sets it on the ImageView on the main thread. A URL that
 * fails leaves the view as it was.
 */
public class ImageLoader {

  private static final ExecutorService executor = Executors.newCachedThreadPool();

  public static void load(Context context, String url, ImageView imageView) {
    executor.execute(() -> {
      try (InputStream in = new URL(url).openStream()) {
        Bitmap bitmap = BitmapFactory.decodeStream(in);
        if (bitmap != null) {
          new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
        }
      } catch (IOException e) {
        Log.w("ImageLoader", "Failed to load " + url, e);
      }
    });
  }
}
