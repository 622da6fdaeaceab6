// Stand-in for support-v4's android.support.v4.view.ViewCompat (not served by Maven), which the served Iconify
// (com.joanzapata.iconify) calls: only its two calls, passed to androidx's ViewCompat.
package android.support.v4.view;

import android.view.View;

public final class ViewCompat {

  private ViewCompat() {
  }

  public static boolean isAttachedToWindow(View view) {
    return androidx.core.view.ViewCompat.isAttachedToWindow(view);
  }

  public static void postOnAnimation(View view, Runnable action) {
    androidx.core.view.ViewCompat.postOnAnimation(view, action);
  }
}
