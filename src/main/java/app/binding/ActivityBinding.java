/*
 * Holds direct references to one screen's widgets so callers can reach them as typed fields: an
 * add button, four chips (all, high, low, medium), a note input, a thumbnail image and a level
 * seek bar. The constructor only copies each view argument into its final field and does no view
 * lookup itself.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityBinding {
  public final MaterialButton addButton;

  public final Chip chipAll;

  public final Chip chipHigh;

  public final Chip chipLow;

  public final Chip chipMedium;

  public final TextInputEditText noteInput;

  public final ImageView thumbnailImage;

  public final SeekBar levelSeekBar;

  public ActivityBinding(ConstraintLayout rootView,
      MaterialButton addButton, Chip chipAll,
      Chip chipHigh, Chip chipLow, Chip chipMedium,
      TextInputEditText noteInput,
      ImageView thumbnailImage, SeekBar levelSeekBar) {
    this.addButton = addButton;
    this.chipAll = chipAll;
    this.chipHigh = chipHigh;
    this.chipLow = chipLow;
    this.chipMedium = chipMedium;
    this.noteInput = noteInput;
    this.thumbnailImage = thumbnailImage;
    this.levelSeekBar = levelSeekBar;
  }
}
