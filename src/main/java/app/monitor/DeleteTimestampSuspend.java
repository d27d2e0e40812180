package app.monitor;

import T1.u_2;

import Z1.h_2;

import android.util.Log;

import com.dalnero.saht.common.model.HeartRateMonitorData;

import g2.p_2;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DeleteTimestampSuspend extends h_2 implements p_2 {
   public final CameraRepository monitor;
   public final long timestamp;

   // Removes every stored entry with the given timestamp; returns whether the stored list shrank.
   @Override
   public final Object l(Object result) {
      Y1.a_2 suspended = Y1.a_2.COROUTINE_SUSPENDED;
      S0.d_2.m0(result);
      boolean deleted;

      try {
         List currentList = (List) Paper.book().read("heart_rate_monitor_data");
         ArrayList filteredList;
         // With no stored list nothing is written, both sizes stay null and the result is false.
         if (currentList != null) {
            filteredList = new ArrayList();
            Iterator iterator = currentList.iterator();

            while (iterator.hasNext()) {
               Object element = iterator.next();
               // Every stored element must be HeartRateMonitorData. Otherwise the cast throws
               // before any write, and the catch below returns false.
               if (((HeartRateMonitorData) element).getTimeStamp() != this.timestamp) {
                  filteredList.add(element);
               }
            }
         } else {
            filteredList = null;
         }

         if (filteredList != null) {
            // The list is rewritten even when no entry matched.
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

         // Only sizes are compared. Example: 5 stored with 2 matching gives 3 written, so the
         // sizes differ and the result is true.
         deleted = !h2.i.a(newSize, oldSize);
      } catch (Exception e) {
         // Any read, cast or write failure is logged under the repository's tag and reported as
         // false.
         Log.e(this.monitor.tag, "deleteHeartRateMonitorDataByTimestamp: Error", e);
         deleted = false;
      }

      return deleted;
   }

   @Override
   public final X1.d_2 i(X1.d_2 completion, Object value) {
      // Each run gets a fresh instance carrying the same repository and timestamp, bound to the
      // new completion.
      return new DeleteTimestampSuspend(this.monitor, this.timestamp, completion);
   }

   @Override
   public final Object a(Object p1, Object p2) {
      // Builds a fresh instance and runs its body at once with u_2.a.
      return ((DeleteTimestampSuspend) this.i((X1.d_2) p2, p1)).l(u_2.a);
   }

   public DeleteTimestampSuspend(CameraRepository monitor, long timestamp, X1.d_2 completion) {
      super(completion);
      this.monitor = monitor;
      this.timestamp = timestamp;
   }
}
