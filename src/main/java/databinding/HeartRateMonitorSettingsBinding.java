/*
 * Gives typed access to the heart-rate monitor settings views: a duration field, a sensitivity
 * seek bar, four preset chips and a save button. Each inflate overload and bind reach the private
 * constructor, which looks up every view once by id. Listeners and values are left to the caller.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;

import com.dalnero.saht.R;

/** View binding of activity_heart_rate_monitor_settings. */
public final class HeartRateMonitorSettingsBinding {
    public final LinearLayout root;
    public final TextInputEditText etDuration;
    public final SeekBar seekBarSensitivity;
    public final Chip btnPresetFirst;
    public final Chip btnPresetSecond;
    public final Chip btnPresetThird;
    public final Chip btnPresetFourth;
    public final MaterialButton btnSave;

    /**
     * The cast throws ClassCastException unless the layout's root is a LinearLayout. Any
     * findViewById result is null when its id is not under root.
     */
    private HeartRateMonitorSettingsBinding(View root) {
        this.root = (LinearLayout) root;
        this.etDuration = root.findViewById(R.id.etDuration);
        this.seekBarSensitivity = root.findViewById(R.id.seekBarSensitivity);
        this.btnPresetFirst = root.findViewById(R.id.btnPresetFirst);
        this.btnPresetSecond = root.findViewById(R.id.btnPresetSecond);
        this.btnPresetThird = root.findViewById(R.id.btnPresetThird);
        this.btnPresetFourth = root.findViewById(R.id.btnPresetFourth);
        this.btnSave = root.findViewById(R.id.btnSave);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static HeartRateMonitorSettingsBinding bind(View view) {
        return new HeartRateMonitorSettingsBinding(view);
    }

    public static HeartRateMonitorSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attach false yields the new view with layout params taken from
     * parent. addView then attaches it, so parent may be null only when attachToParent is false.
     */
    public static HeartRateMonitorSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_heart_rate_monitor_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new HeartRateMonitorSettingsBinding(view);
    }
}
