/*
 * Suspend block that removes the heart rate entries with a given timestamp from the list stored in
 * Paper under "heart_rate_monitor_data" and writes the shorter list back. Its whole body runs in
 * one invokeSuspend call without suspending. It reports whether anything was removed, and turns
 * any exception into a logged error and a false result.
 */
package app.monitor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.util.Log;

import com.dalnero.saht.common.model.HeartRateMonitorData;

import kotlin.jvm.functions.Function2;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeleteTimestampSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CameraRepository monitor;
   public final long timestamp;

   // Removes every stored entry with the given timestamp; returns whether the stored list shrank.
   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows at once when the resumed result is a failure.
      kotlin.ResultKt.throwOnFailure(result);
      boolean deleted;

      try {
         List currentList = (List) Paper.book().read("heart_rate_monitor_data");
         ArrayList filteredList;
         if (currentList != null) {
            filteredList = new ArrayList();
            Iterator iterator = currentList.iterator();

            while (iterator.hasNext()) {
               Object element = iterator.next();
               // Matches by exact equality, so entries with any other timestamp are kept, in their
               // original order.
               if (((HeartRateMonitorData) element).getTimeStamp() != this.timestamp) {
                  filteredList.add(element);
               }
            }
         } else {
            filteredList = null;
         }

         // Nothing is written when no list was stored, so an empty book stays empty.
         if (filteredList != null) {
            Paper.book().write("heart_rate_monitor_data", filteredList);
         }

         Integer newSize;
         if (filteredList != null) {
            newSize = Integer.valueOf(filteredList.size());
         } else {
            newSize = null;
         }

         Integer oldSize = null;
         if (currentList != null) {
            oldSize = Integer.valueOf(currentList.size());
         }

         // Compares counts: 5 stored entries with 2 matches gives 3 against 5, so true; no match
         // gives 5 against 5, and no stored list gives null against null, both false.
         deleted = !kotlin.jvm.internal.Intrinsics.areEqual(newSize, oldSize);
      } catch (Exception e) {
         // The repository's tag labels the log line; a failed read, cast or write ends up here.
         Log.e(this.monitor.tag, "deleteHeartRateMonitorDataByTimestamp: Error", e);
         deleted = false;
      }

      return deleted;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DeleteTimestampSuspend(this.monitor, this.timestamp, completion);
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Builds a fresh instance and runs its body at once with Unit.
      return ((DeleteTimestampSuspend) this.create(p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
   }

   public DeleteTimestampSuspend(CameraRepository monitor, long timestamp, Continuation completion) {
      super(2, completion);
      this.monitor = monitor;
      this.timestamp = timestamp;
   }
}
