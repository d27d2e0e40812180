/*
 * Groups several unrelated Function1 callbacks in one class, with kind choosing the branch and
 * target holding the object it acts on. Kind 0 shows the step goal on a PedometerFragment, kind 1
 * applies a picked date range to a PedometerHistoryActivity and filters its records, kind 2 copies
 * personal information into a SettingsFragment, kind 3 starts the CameraController's camera
 * preview, and any other kind renders one element of an AbstractCollection as text. Each branch
 * casts target and the argument to the types it expects, so a wrong pairing throws
 * ClassCastException.
 */
package app.pedometer.glue;

import android.content.Context;
import android.hardware.Camera;
import android.os.PowerManager;
import android.view.SurfaceHolder;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalnero.saht.R;
import com.dalnero.saht.common.model.PedometerData;
import com.dalnero.saht.common.model.PedometerSettings;
import com.dalnero.saht.common.model.PersonalInformation;
import com.dalnero.saht.pedometer.view.PedometerFragment;
import com.dalnero.saht.pedometer.view.PedometerHistoryActivity;
import com.dalnero.saht.setting.view.SettingsFragment;

import java.lang.ref.Reference;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.util.Pair;
import app.holder.ValueHolder;
import app.camera.CameraController;
import app.camera.FrameCallback;
import app.camera.SensorMode;
import app.camera.SensorState;
import io.reactivex.disposables.Disposable;
import kotlin.collections.AbstractCollection;
import databinding.PedometerFragmentBinding;
import databinding.SettingsBinding;

public final class PedometerSettingsHandler implements Function1 {

    /** Discriminator for which case's code runs. */
    public final int kind;

    /** Captured enclosing or target reference depending on the case. */
    public final Object target;

    public PedometerSettingsHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0:
                PedometerSettings settings = (PedometerSettings) p1;
                Unit settingsUnit = Unit.INSTANCE;
                PedometerFragmentBinding pedometerBinding = ((PedometerFragment) target).binding;
                // The fragment's binding must be non-null when settings arrive, or checkNotNull
                // throws.
                Intrinsics.checkNotNull(pedometerBinding);
                Integer stepGoal = settings.getStepGoal();
                String goalLabel = "Invalid Input";
                // US grouping is used whatever the device locale, so a goal of 10000 shows as "/
                // 10,000 steps"; a null goal makes format throw, the exception is swallowed and
                // the text reads "/ Invalid Input steps".
                try {
                    goalLabel = NumberFormat.getNumberInstance(Locale.US).format(stepGoal);
                    Intrinsics.checkNotNull(goalLabel);
                } catch (Exception e) {
                    // keep the fallback text
                }
                String formattedStepGoal = "/ " + goalLabel + " steps";
                pedometerBinding.stepGoalText.setText(formattedStepGoal);
                return settingsUnit;
            case 1:
                Pair dateRange = (Pair) p1;
                Unit historyUnit = Unit.INSTANCE;
                // triggers class initialization of the activity
                int flags = PedometerHistoryActivity.stableFlags;
                Long first = (Long) dateRange.first;
                // A missing start leaves the activity untouched; a missing end below still stores
                // the new start but keeps the old end date and the current list.
                if (first == null) {
                    return historyUnit;
                }
                long startDate = first.longValue();
                PedometerHistoryActivity activity = (PedometerHistoryActivity) target;
                activity.startDate = startDate;
                Long second = (Long) dateRange.second;
                if (second == null) {
                    return historyUnit;
                }
                // last millisecond of the selected end day
                long endDateMs = second + 86400000 - 1;
                // If the picked end day starts at time t, endDate becomes t + 86,399,999, so a
                // record stamped at t + 86,399,999 passes the inclusive check below and one at t +
                // 86,400,000 does not.
                activity.endDate = endDateMs;

                Iterable pedometerDataList = activity.pedometerDataList;
                // Both bounds are inclusive, and matching records go into a new list given to
                // updateList while pedometerDataList itself is not modified here.
                ArrayList filteredList = new ArrayList();
                for (Object element : pedometerDataList) {
                    PedometerData data = (PedometerData) element;
                    long timestamp = data.getTimestamp();
                    long rangeStart = activity.startDate;
                    long rangeEnd = activity.endDate;
                    if (rangeStart <= timestamp && rangeEnd >= timestamp) {
                        filteredList.add(element);
                    }
                }
                activity.updateList(filteredList);
                return historyUnit;
            case 2:
                PersonalInformation personalInformation = (PersonalInformation) p1;
                SettingsFragment settingsFragment = (SettingsFragment) target;
                SettingsBinding nameLabelBinding = settingsFragment.binding;
                Intrinsics.checkNotNull(nameLabelBinding);
                ((TextView) nameLabelBinding.nameLabel).setText(personalInformation.getName());
                SettingsBinding nameTextBinding = settingsFragment.binding;
                Intrinsics.checkNotNull(nameTextBinding);
                nameTextBinding.nameText.setText(personalInformation.getName());
                // A gender value of 1 selects the male drawable and every other value the female
                // one; the same image is set on both gender views.
                int genderImage = personalInformation.getGender().getValue() == 1 ? R.drawable.male : R.drawable.female;
                SettingsBinding genderIconBinding = settingsFragment.binding;
                Intrinsics.checkNotNull(genderIconBinding);
                ((ImageView) genderIconBinding.genderIcon).setImageResource(genderImage);
                SettingsBinding genderImageBinding = settingsFragment.binding;
                Intrinsics.checkNotNull(genderImageBinding);
                ((ImageView) genderImageBinding.genderImage).setImageResource(genderImage);
                return Unit.INSTANCE;
            case 3:
                Disposable subscription = (Disposable) p1;
                Unit cameraUnit = Unit.INSTANCE;
                CameraController controller = (CameraController) target;
                // An off state is pushed to frameBuffer before any camera work, so its subscribers
                // see it ahead of the new preview.
                SensorState sensorState = new SensorState(-1, SensorMode.OFF);
                controller.frameBuffer.onNext(sensorState);

                Reference powerContextRef = controller.contextRef;
                Context powerContext;
                PowerManager powerManager = null;
                // The PowerManager is only looked up while the referenced context is still
                // reachable; if it has been cleared, no wake lock is created.
                if (powerContextRef != null && (powerContext = (Context) powerContextRef.get()) != null) {
                    Object systemService = powerContext.getSystemService("power");
                    if (systemService instanceof PowerManager) {
                        powerManager = (PowerManager) systemService;
                    }
                }
                PowerManager.WakeLock wakeLock = null;
                if (powerManager != null) {
                    Reference tagContextRef = controller.contextRef;
                    Context tagContext;
                    String tagName = (tagContextRef != null && (tagContext = (Context) tagContextRef.get()) != null)
                            ? tagContext.getClass().getCanonicalName()
                            : null;
                    wakeLock = powerManager.newWakeLock(1, tagName);
                }
                // controller.wakeLock is overwritten even with null, so it reflects only this
                // call; the timed acquire releases the lock on its own after 10,000 ms.
                controller.wakeLock = wakeLock;
                if (wakeLock != null) {
                    wakeLock.acquire(10000L);
                }
                Reference cameraContextRef = controller.contextRef;
                // The camera is only opened while the context is reachable; otherwise cameraHolder
                // keeps whatever it held before and the steps below act on that.
                if (cameraContextRef != null && cameraContextRef.get() != null) {

                    ValueHolder holder = new ValueHolder();
                    holder.value = Camera.open(0);
                    controller.cameraHolder = holder;

                }
                ValueHolder wrapper = controller.cameraHolder;
                if (wrapper != null) {
                    Camera camera = (Camera) wrapper.value;
                    if (camera != null) {
                        camera.setDisplayOrientation(90);
                    }
                }
                if (controller.cameraHolder != null) {
                    Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
                    Camera.getCameraInfo(0, cameraInfo);
                }

                SurfaceHolder callbackSurfaceHolder = controller.surfaceHolder;
                if (callbackSurfaceHolder != null) {
                    FrameCallback surfaceCallback = controller.surfaceCallback;
                    // A surface holder with no surfaceCallback assigned throws
                    // UninitializedPropertyAccessException, before any preview is bound or
                    // started.
                    if (surfaceCallback == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("surfaceCallback");
                        throw null;
                    }
                    callbackSurfaceHolder.addCallback(surfaceCallback);
                }
                SurfaceHolder typedSurfaceHolder = controller.surfaceHolder;
                if (typedSurfaceHolder != null) {
                    typedSurfaceHolder.setType(3);
                }
                controller.bindPreview();
                controller.startPreview();
                return cameraUnit;
            default:
                AbstractCollection collection = (AbstractCollection) target;
                // Returns "(this Collection)" when the element is the collection itself, so a
                // collection that contains itself does not recurse without end when turned into
                // text; other elements go through String.valueOf, which prints null as "null".
                return (p1 == collection)
                        ? "(this Collection)"
                        : String.valueOf(p1);
        }
    }
}
