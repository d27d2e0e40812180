/*
 * Maps each PedometerSensitivity ordinal to a case number for switch statements: LOW to 1, MEDIUM
 * to 2 and HIGH to 3. Any unlisted ordinal stays 0. Each assignment catches NoSuchFieldError, so a
 * missing constant leaves its slot at 0 instead of failing class setup.
 */
package app.heartrate.settings;

import com.dalnero.saht.common.model.PedometerSensitivity;

public abstract class PedometerSensitivityMapping {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PedometerSensitivity.values().length];
        try {
            mapping[PedometerSensitivity.LOW.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PedometerSensitivity.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            mapping[PedometerSensitivity.HIGH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = mapping;
    }
}
