package app.monitor;

import T1.u_2;

import Z1.h_2;

import com.dalnero.saht.common.model.HeartRateMonitorData;

import g2.p_2;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.List;

public final class SaveHeartRateSuspend extends h_2 implements p_2 {
   public final HeartRateMonitorData data;

   // Appends the entry to the stored list, creating the list when none is stored yet.
   @Override
   public final Object l(Object result) {
      Y1.a_2 suspended = Y1.a_2.COROUTINE_SUSPENDED;
      S0.d_2.m0(result);
      // The whole list is read, extended and written back, so the new entry always goes last.
      List list = (List) Paper.book().read("heart_rate_monitor_data");
      if (list == null) {
         list = new ArrayList();
      }

      list.add(this.data);
      // There is no catch here, so a failed read or write propagates to the caller.
      Paper.book().write("heart_rate_monitor_data", list);
      return u_2.a;
   }

   @Override
   public final X1.d_2 i(X1.d_2 completion, Object value) {
      return new SaveHeartRateSuspend(this.data, completion);
   }

   @Override
   public final Object a(Object p1, Object p2) {
      // Builds a fresh instance and runs its body at once with u_2.a.
      return ((SaveHeartRateSuspend) this.i((X1.d_2) p2, p1)).l(u_2.a);
   }

   public SaveHeartRateSuspend(HeartRateMonitorData data, X1.d_2 completion) {
      super(completion);
      this.data = data;
   }
}
