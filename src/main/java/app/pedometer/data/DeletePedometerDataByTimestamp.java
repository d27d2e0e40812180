/*
 * Removes from the Paper list under "pedometer_data_list" every entry whose timestamp equals the
 * given one, writes the shortened list back, and reports whether anything was removed. The
 * repository supplies only the log tag. create copies both fields into a fresh instance and invoke
 * runs it at once with Unit, so the body finishes without suspending.
 */
package app.pedometer.data;

import android.util.Log;

import com.dalnero.saht.common.model.PedometerData;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

public final class DeletePedometerDataByTimestamp extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Entries are dropped only when their timestamp is exactly this long value, with no tolerance
     * window.
     */
    public final long timestamp;
    public final StepDataRepository repository;

    public DeletePedometerDataByTimestamp(StepDataRepository stepDataRepository, long timestamp, Continuation continuation) {
        super(2, continuation);
        this.repository = stepDataRepository;
        this.timestamp = timestamp;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeletePedometerDataByTimestamp) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeletePedometerDataByTimestamp(repository, timestamp, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Boolean dataDeleted;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        try {
            Integer num = null;
            List list = (List) Paper.book().read("pedometer_data_list");
            long j = timestamp;
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                for (Object obj2 : list) {
                    // Every match is removed, not just the first: a list of 5 with two entries at
                    // this timestamp becomes 3 entries.
                    if (!(((PedometerData) obj2).getTimestamp() == j)) {
                        arrayList.add(obj2);
                    }
                }
                obj = arrayList;
            } else {
                obj = null;
            }
            // The list is written back whenever it existed, even if nothing matched, in which case
            // the same entries are rewritten.
            if (((List) obj) != null) {
                Paper.book().write("pedometer_data_list", obj);
            }
            // A missing list leaves both sizes null, which compare equal, so the result is false;
            // sizes 3 against 5 give true.
            Integer valueOf = obj != null ? new Integer(((List) obj).size()) : null;
            if (list != null) {
                num = new Integer(list.size());
            }
            // Something was deleted when the stored list got shorter
            dataDeleted = Boolean.valueOf(!Intrinsics.areEqual(valueOf, num));
        } catch (Exception e) {
            // A failure in reading, filtering or writing is logged and reported as false, the same
            // answer as when nothing was deleted.
            Log.e(repository.tag, "deletePedometerDataByTimestamp: Error", e);
            dataDeleted = false;
        }
        return dataDeleted;
    }
}
