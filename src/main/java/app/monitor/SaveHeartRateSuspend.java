/*
 * Suspend block that appends one heart rate entry to the list stored in Paper under
 * "heart_rate_monitor_data" and writes the whole list back, finishing in a single invokeSuspend
 * call that returns Unit.
 */
package app.monitor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import com.dalnero.saht.common.model.HeartRateMonitorData;

import kotlin.jvm.functions.Function2;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public final class SaveHeartRateSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HeartRateMonitorData data;

   // Appends the entry to the stored list, creating the list when none is stored yet.
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      List list = (List) Paper.book().read("heart_rate_monitor_data");
      // A missing list is treated as empty, so the first save stores a one-element list.
      if (list == null) {
         list = new ArrayList();
      }

      list.add(this.data);
      // Unlike the delete block this has no catch, so a read or write failure propagates to the
      // caller.
      Paper.book().write("heart_rate_monitor_data", list);
      return Unit.INSTANCE;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new SaveHeartRateSuspend(this.data, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Builds a fresh instance and runs its body at once with Unit.
      return ((SaveHeartRateSuspend) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public SaveHeartRateSuspend(HeartRateMonitorData data, Continuation completion) {
      super(2, completion);
      this.data = data;
   }
}
