/*
 * Holds references to four views of a layout as public final fields for callers to use directly.
 * The constructor receives six views in the order FragmentVistaBindingImpl passes them, but keeps
 * only imgLeftClick, imgRightClick, tvTitles and webview. It receives imgLefts and introduct and
 * stores neither.
 */
package com.lantevo.map.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentVistaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgLeftClick;

  @NonNull
  public final ImageView imgRightClick;

  @NonNull
  public final TextView tvTitles;

  @NonNull
  public final LinearLayout webview;

  public FragmentVistaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgLeftClick, ImageView imgLefts, ImageView imgRightClick, ImageView introduct,
      TextView tvTitles, LinearLayout webview) {
    // The local field count is passed through unchanged; the implementation passes zero.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLeftClick = imgLeftClick;
    this.imgRightClick = imgRightClick;
    this.tvTitles = tvTitles;
    this.webview = webview;
  }
}
