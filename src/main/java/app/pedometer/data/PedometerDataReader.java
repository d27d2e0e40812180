/*
 * Serves blocking reads of the app's Paper-stored records, one per kind number held in label: 0 is
 * the single pedometer record, 1 the pedometer list, 2 deletes the single record, 3 heart-rate
 * monitor settings, 4 pedometer settings, 5 personal information, 6 weight history and 7
 * heart-rate monitor data. invoke and create only rebuild an instance for the same kind.
 * invokeSuspend does the work and returns the value directly, without suspending. The static
 * loaders wrap read(kind) and cast its result to the type each key holds.
 */
package app.pedometer.data;

import com.dalnero.saht.common.model.HeartRateMonitorData;
import com.dalnero.saht.common.model.HeartRateMonitorSettings;
import com.dalnero.saht.common.model.PedometerData;
import com.dalnero.saht.common.model.PedometerSettings;
import com.dalnero.saht.common.model.PersonalInformation;
import com.dalnero.saht.common.model.WeightEntry;

import io.paperdb.Paper;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class PedometerDataReader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Chooses which key invokeSuspend touches; any value other than 0 to 6 falls into the default
     * branch and reads kind 7.
     */
    public final int label;

    public PedometerDataReader(Continuation completion, int kind) {
        super(2, completion);
        this.label = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is ignored; a fresh instance for the same kind runs at once with Unit
        // as its input.
        int i = this.label;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        switch (i) {
            case 0:
                return new PedometerDataReader(continuation, 0).invokeSuspend(Unit.INSTANCE);
            case 1:
                return new PedometerDataReader(continuation, 1).invokeSuspend(Unit.INSTANCE);
            case 2:
                return new PedometerDataReader(continuation, 2).invokeSuspend(Unit.INSTANCE);
            case 3:
                return new PedometerDataReader(continuation, 3).invokeSuspend(Unit.INSTANCE);
            case 4:
                return new PedometerDataReader(continuation, 4).invokeSuspend(Unit.INSTANCE);
            case 5:
                return new PedometerDataReader(continuation, 5).invokeSuspend(Unit.INSTANCE);
            case 6:
                return new PedometerDataReader(continuation, 6).invokeSuspend(Unit.INSTANCE);
            default:
                return new PedometerDataReader(continuation, 7).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Does the same as invoke but returns the new instance unstarted, bound to the given
        // continuation.
        switch (label) {
            case 0:
                return new PedometerDataReader(continuation, 0);
            case 1:
                return new PedometerDataReader(continuation, 1);
            case 2:
                return new PedometerDataReader(continuation, 2);
            case 3:
                return new PedometerDataReader(continuation, 3);
            case 4:
                return new PedometerDataReader(continuation, 4);
            case 5:
                return new PedometerDataReader(continuation, 5);
            case 6:
                return new PedometerDataReader(continuation, 6);
            default:
                return new PedometerDataReader(continuation, 7);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list;
        switch (label) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows only if the incoming result is a failure; invoke and the static helpers
                // pass Unit, so they never reach the throw.
                ResultKt.throwOnFailure(obj);
                // Paper returns null for an absent key, so kinds 0 to 5 and 7 may yield null.
                return Paper.book().read("pedometer_data");
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Paper.book().read("pedometer_data_list");
            case 2:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Removes only the single record under "pedometer_data"; the list under
                // "pedometer_data_list" is untouched.
                Paper.book().delete("pedometer_data");
                return Unit.INSTANCE;
            case 3:
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Paper.book().read("heart_rate_monitor_settings");
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Paper.book().read("pedometer_settings");
            case 5:
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Paper.book().read("personal_information");
            case 6:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                // Weight history is the one kind that never returns null: a missing key yields
                // Kotlin's shared read-only empty list.
                list = (List) Paper.book().read("weight_history");
                return list == null ? EmptyList.INSTANCE : list;
            default:
                CoroutineSingletons coroutineSingletons8 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                return Paper.book().read("heart_rate_monitor_data");
        }
    }

    /** Runs one kind's read at once; Paper blocks, so callers run these off the main thread. */
    private static Object read(int kind) {
        return new PedometerDataReader(null, kind).invokeSuspend(Unit.INSTANCE);
    }

    public static PedometerData loadPedometerData() {
        // Returns null when no single record has been stored.
        return (PedometerData) read(0);
    }

    @SuppressWarnings("unchecked")
    public static List<PedometerData> loadPedometerDataList() {
        // The cast is unchecked, so elements are not checked here; a mismatch would surface only
        // when an element is used as PedometerData.
        return (List<PedometerData>) read(1);
    }

    public static void deletePedometerData() {
        // The result is discarded because kind 2 returns Unit.
        read(2);
    }

    public static HeartRateMonitorSettings loadHeartRateMonitorSettings() {
        return (HeartRateMonitorSettings) read(3);
    }

    public static PedometerSettings loadPedometerSettings() {
        return (PedometerSettings) read(4);
    }

    public static PersonalInformation loadPersonalInformation() {
        return (PersonalInformation) read(5);
    }

    @SuppressWarnings("unchecked")
    public static List<WeightEntry> loadWeightHistory() {
        // Never null, unlike the other loaders; callers can iterate it directly but must not
        // modify the empty case.
        return (List<WeightEntry>) read(6);
    }

    @SuppressWarnings("unchecked")
    public static List<HeartRateMonitorData> loadHeartRateMonitorData() {
        // May be null if heart-rate monitor data was never written.
        return (List<HeartRateMonitorData>) read(7);
    }
}
