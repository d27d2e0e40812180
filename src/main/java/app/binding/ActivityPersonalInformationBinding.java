/*
 * Holds typed references to the widgets of a personal information screen, built from one of three
 * differently shaped layouts. Each constructor takes that layout's concrete widget types and
 * assigns all eleven final fields, so the field types are kept broad (View, TextView, ViewGroup)
 * to accept every variant. A caller that needs a specific widget API has to cast the field to the
 * type that the matching constructor received.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityPersonalInformationBinding {
  /**
   * Declared as View because the constructors pass a MaterialCardView, a TextView or a
   * LinearLayout here.
   */
  public final View bloodSugarRecordCard;

  public final TextView chipDaily;

  public final TextView chipMonthly;

  public final TextView chipWeekly;

  public final View chipYearly;

  public final View currentSnlCard;

  /**
   * TextView covers all three inputs: a TextInputEditText in the first constructor and a
   * MaterialButton in the other two.
   */
  public final TextView editProfileButton;

  public final View idValue;

  public final TextView nameValue;

  public final ViewGroup personalInfoCard;

  /**
   * ViewGroup covers a RecyclerView, a LineChart or a LinearLayout, depending on which constructor
   * is used.
   */
  public final ViewGroup contentView;

  /**
   * Variant rooted in a ScrollView, where the period selectors are Chips and the content area is a
   * RecyclerView.
   */
  public ActivityPersonalInformationBinding(ScrollView rootView,
      MaterialCardView personalInfoCard, MaterialCardView bloodSugarRecordCard,
      MaterialCardView currentSnlCard, Chip chipDaily, Chip chipWeekly, Chip chipMonthly,
      Chip chipYearly, TextInputEditText editProfileButton, RecyclerView contentView,
      TextView nameValue, TextView idValue) {
    this.personalInfoCard = personalInfoCard;
    this.bloodSugarRecordCard = bloodSugarRecordCard;
    this.currentSnlCard = currentSnlCard;
    this.chipDaily = chipDaily;
    this.chipWeekly = chipWeekly;
    this.chipMonthly = chipMonthly;
    this.chipYearly = chipYearly;
    this.editProfileButton = editProfileButton;
    this.contentView = contentView;
    this.nameValue = nameValue;
    this.idValue = idValue;
  }

  /**
   * Variant rooted in a ConstraintLayout, with plain TextView period selectors and a LineChart as
   * the content area.
   */
  public ActivityPersonalInformationBinding(ConstraintLayout rootView, TextView nameValue,
      TextView idValue, MaterialButton editProfileButton, MaterialCardView personalInfoCard,
      TextView bloodSugarRecordCard, TextView currentSnlCard, LineChart contentView,
      TextView chipDaily, TextView chipWeekly, TextView chipMonthly, TextView chipYearly) {
    this.nameValue = nameValue;
    this.idValue = idValue;
    this.editProfileButton = editProfileButton;
    this.personalInfoCard = personalInfoCard;
    this.bloodSugarRecordCard = bloodSugarRecordCard;
    this.currentSnlCard = currentSnlCard;
    this.contentView = contentView;
    this.chipDaily = chipDaily;
    this.chipWeekly = chipWeekly;
    this.chipMonthly = chipMonthly;
    this.chipYearly = chipYearly;
  }

  /**
   * Variant where the daily, weekly and monthly fields receive text inputs, the yearly one an
   * ImageView, and the content area is a LinearLayout.
   */
  public ActivityPersonalInformationBinding(ConstraintLayout rootView,
      MaterialButton editProfileButton, LinearLayout idValue, LinearLayout bloodSugarRecordCard,
      TextInputEditText currentSnlCard, TextInputEditText chipDaily, TextInputEditText chipWeekly,
      TextInputEditText chipMonthly, ImageView chipYearly, TextView nameValue,
      LinearLayout personalInfoCard, LinearLayout contentView) {
    this.editProfileButton = editProfileButton;
    this.idValue = idValue;
    this.bloodSugarRecordCard = bloodSugarRecordCard;
    this.currentSnlCard = currentSnlCard;
    this.chipDaily = chipDaily;
    this.chipWeekly = chipWeekly;
    this.chipMonthly = chipMonthly;
    this.chipYearly = chipYearly;
    this.nameValue = nameValue;
    this.personalInfoCard = personalInfoCard;
    this.contentView = contentView;
  }
}
