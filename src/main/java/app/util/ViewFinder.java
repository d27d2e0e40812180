/*
 * Utility base with static helpers, plus abstract update hooks for g_2 and f_2 objects that
 * subclasses implement. One helper finds a view by id below a given view. Another wires an h_2
 * completer to a new k_2 task and lets an i attach to it. The third runs a p_2 block and passes
 * the outcome through continuation.D.
 */
package app.util;

import android.view.View;
import android.view.ViewGroup;

import g2.p_2;

import h2.s;

import s2.H_2;
import s2.I_2;
import s2.l_2;

import x2.r_2;

import y.c_2;
import y.f_2;
import y.g_2;
import y.h_2;
import y.i;
import y.k_2;
import y.m_2;

public abstract class ViewFinder
{
   
   public static final int DEFAULT_FLAGS = 0;
   public static final int DEFAULT_MODE = 0;
   
   /**
    * Searches only below the given view: findViewById on each direct child covers that child and
    * its descendants, the first hit in child order wins, and a non-ViewGroup or no hit gives null.
    */
   public static View findViewInChildren(View view, int id) {
		if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            
            for (int index = 0; index < childCount; index++) {
                View childView = viewGroup.getChildAt(index);
                
                View foundViewInChildrenOfChild = childView.findViewById(id);
                if (foundViewInChildrenOfChild != null) {
                    return foundViewInChildrenOfChild;
                }
            }
        }
		
		return null;
	}
   
   public static k_2 startCoroutine(i attachable) {
      final h_2 completion = new h_2();
      // The completer and task are linked both ways before attaching, so attachCompleter sees a
      // completer whose b already points at the task.
      completion.c = new m_2();
      final k_2 task = new k_2(completion);
      completion.b = task;
      completion.a = attachable.getClass();
      try {
         final Object sourceThenable = attachable.attachCompleter(completion);
         if (sourceThenable != null) {
            completion.a = sourceThenable;
         }
      }
      catch (Exception ex) {
         // A throwing attachCompleter does not propagate; the failure is handed to the task's g,
         // and the task is still returned.
         task.g.h(ex);
      }
      return task;
   }
   
   /**
    * Each cas hook takes an expected and a new value for one target and returns a boolean; the set
    * hooks store a single value.
    */
   public abstract boolean casHead(final g_2 obj, final c_2 expect, final c_2 update);

   public abstract boolean casState(final g_2 obj, final Object expect, final Object update);

   public abstract boolean casTail(final g_2 obj, final f_2 expect, final f_2 update);

   public abstract void setPrev(final f_2 obj, final f_2 arg);

   public abstract void setThread(final f_2 obj, final Thread arg);
   
   // Runs the block at once; returns COROUTINE_SUSPENDED while the coroutine is still busy,
   // otherwise its unboxed final state, or throws the failure it completed with.
   public static final Object invokeSuspending(
         r_2 continuation,
         r_2 coroutineScope,
         p_2 producer
      ) {
      try {
         Object result;
         try {
            s.b(2, producer);
            result = producer.a(coroutineScope, continuation);
         }
         catch (Throwable ex) {
            // A thrown failure is wrapped so it goes through continuation.D like a normal result.
            result = new l_2(ex, false);
         }

         Object returned = Y1.a_2.COROUTINE_SUSPENDED;
         if (result != returned) {
            Object state = continuation.D(result);
            // A state equal to s2.r_2.d leaves returned at COROUTINE_SUSPENDED.
            if (state != s2.r_2.d) {
               if (state instanceof l_2) {
                  throw ((l_2) state).a;
               }
               I_2 box;
               if (state instanceof I_2) {
                  box = (I_2) state;
               } else {
                  box = null;
               }
               if (box != null) {
                  H_2 boxed = box.a;
                  if (boxed != null) {
                     return boxed;
                  }
               }
               returned = state;
            }
         }

         return returned;
      }
      catch (Throwable ex) {
         throw sneakyThrow(ex);
      }
   }

   // Rethrows any throwable without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
