/*
 * Shows a full-window dialog holding a white vertical column: a title bar with a text image, then
 * a TabbedAppPanel that fills the rest. The panel gets a MoreDialogController wrapping this dialog
 * and reports through it whether there is anything to show. A hide call reaches setContentVisible,
 * which posts the dismiss to the main looper instead of calling it directly.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.common.images.ImageManager;
import com.evnetia.star.ads.dialog.exit.TabbedAppPanel;

public final class MoreDialog
  extends Dialog
{
  /**
   * Set in the constructor and used for every view built in onCreate; the panel is given
   * getContext() instead.
   */
  private Context context = null;

  @Override
  protected final void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    LinearLayout layoutContent = new LinearLayout(this.context);
    layoutContent.setOrientation(LinearLayout.VERTICAL);
    layoutContent.setBackgroundColor(Color.WHITE);
    RelativeLayout layoutTitile = new RelativeLayout(this.context);
    layoutContent.addView(layoutTitile, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    layoutTitile.setBackgroundResource(ImageManager.d(this.context, "evnetia_more_title"));
    ImageView imgTitile = new ImageView(this.context);
    RelativeLayout.LayoutParams relativeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    // The left inset is 12 dp converted to pixels, so at density 2.0 it is 24 px.
    relativeParams.setMargins((int)(12.0F * DeviceUtil.density()), 0, 0, 0);
    relativeParams.addRule(RelativeLayout.CENTER_VERTICAL);
    imgTitile.setBackgroundResource(ImageManager.d(this.context, "evnetia_more_text"));
    layoutTitile.addView(imgTitile, relativeParams);

    TabbedAppPanel dialogView = new TabbedAppPanel(
    		getContext(), new MoreDialogController(this));
    // Loading starts before the panel is added to the column and before setContentView runs.
    dialogView.loadApps();
    layoutContent.addView(dialogView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    setContentView(layoutContent, frameParams);
  }

  public MoreDialog(Context context) {
    // The theme argument comes from the name dialog_splash, the same call SplashDialog's
    // constructor makes.
    super(context, ImageManager.e(context, "dialog_splash"));
    this.context = context;
  }

  /**
   * With nothing to show the dialog closes. The panel decides during onCreate, inside show(),
   * when a dismiss would be ignored, so the dismiss is posted.
   */
  public static void setContentVisible(MoreDialog dialog, boolean isVisible) {
    // Only a false value does anything; true leaves the dialog as it is.
    if (!isVisible) {
      new Handler(Looper.getMainLooper()).post(dialog::dismiss);
    }
  }
}
