/*
 * Holds the views of one order row and the Language that supplies its translated labels. The
 * concrete binding computes only the notes and home texts; the other views are exposed but receive
 * no bound values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravirel.module.pojos.Language;

public abstract class OrderRowBaseBinding extends ViewDataBinding {
  public final TextView notesText;

  public final TextView orderNumberText;

  public final TextView sequenceText;

  public final RelativeLayout sequenceLayout;

  public final ImageView starImage;

  public final TextView subtitleText;

  public final TextView timerText;

  public final TextView homeText;

  /**
   * executeBindings reads this field. Assigning it directly skips the dirty bit and rebind that
   * setLanguage performs.
   */
  public Language mLanguage;

  /**
   * Argument order must match the casts in the concrete constructor. Several parameters share the
   * TextView type, so a swap compiles but wires the wrong view.
   */
  public OrderRowBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notesText, TextView orderNumberText, TextView sequenceText,
      RelativeLayout sequenceLayout, ImageView starImage, TextView subtitleText,
      TextView timerText, TextView homeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notesText = notesText;
    this.orderNumberText = orderNumberText;
    this.sequenceText = sequenceText;
    this.sequenceLayout = sequenceLayout;
    this.starImage = starImage;
    this.subtitleText = subtitleText;
    this.timerText = timerText;
    this.homeText = homeText;
  }

  public Language getLanguage() {
    return mLanguage;
  }

  public abstract void setLanguage(Language language);
}
