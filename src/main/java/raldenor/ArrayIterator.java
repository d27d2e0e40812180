/*
 * One Iterator class whose behaviour depends on an integer kind; hasNext, next and remove each
 * cast source to a different type for each kind. Kinds 2 to 5 walk primitive arrays and wrap each
 * value in an object, and kind 8 walks an Object array. Kind 7 wraps another iterator and pairs
 * each item with a running position, kind 1 walks a ViewGroup's children, and kind 0 reads an
 * F2.B_2. Every other kind goes through w.k_2. The three convenience constructors fix the kind and
 * source together.
 */
package raldenor;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

// Iterates over one of several kinds of sources, selected by kind.
public class ArrayIterator implements Iterator, i2.a_2 {
    public final int kind;
    public final Object source;
    /**
     * For most kinds this is the position of the next element; kind 0 counts down from the
     * source's c instead, and kind 7 counts the items handed out so far.
     */
    public int index = 0;

    public ArrayIterator(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    public boolean hasNext() {
        switch(kind) {
            case 0:
                // Kind 0 counts down, so it is exhausted once index reaches zero.
                return index > 0;
            case 1:
                // The child count is read on every call, so removing a child through remove is
                // reflected at once.
                return index < ((ViewGroup)source).getChildCount();
            case 2:
                return index < ((byte[])source).length;
            case 3:
                return index < ((int[])source).length;
            case 4:
                return index < ((long[])source).length;
            case 5:
                return index < ((short[])source).length;
            case 6:
                return index < ((U1.c_2)source).a();
            case 7:
                // Kind 7 ends exactly when the wrapped iterator ends; index plays no part in the
                // check.
                return ((Iterator)source).hasNext();
            case 8:
                return index < ((Object[])source).length;
        }
        // Any kind outside 0 to 8 reaches this line.
        return index < ((w.k_2)source).e();
    }

    public final Object next() {
        switch(kind) {
            case 0:
                F2.g0_2 array = (F2.B_2)source;
                int i = index;
                index = i - 1;
                // The read uses c minus the index before it was decremented, so elements come out
                // front to back: with c = 3, the first call reads e[0] and leaves index 2, and the
                // third reads e[2] and leaves index 0.
                return array.e[array.c - i];
            case 1:
                int j = index;
                index = j + 1;
                View view = ((ViewGroup)source).getChildAt(j);
                // A null child at that position ends in IndexOutOfBoundsException rather than
                // NoSuchElementException.
                if (view != null) {
                    return view;
                }
                throw new IndexOutOfBoundsException();
            case 2:
                int k = index;
                byte[] arr = (byte[])source;
                // index advances only when a value is returned; past the end, the exception
                // message is the current index.
                if (k < arr.length) {
                    index = k + 1;
                    return new T1.l_2(arr[k]);
                }
                throw new NoSuchElementException(String.valueOf(index));
            case 3:
                int l = index;
                int[] arr1 = (int[])source;
                if (l < arr1.length) {
                    index = l + 1;
                    return new T1.n_2(arr1[l]);
                }
                throw new NoSuchElementException(String.valueOf(index));
            case 4:
                int m = index;
                long[] arr2 = (long[])source;
                if (m < arr2.length) {
                    index = m + 1;
                    return new T1.p_2(arr2[m]);
                }
                throw new NoSuchElementException(String.valueOf(index));
            case 5:
                int n = index;
                short[] arr3 = (short[])source;
                if (n < arr3.length) {
                    index = n + 1;
                    return new T1.s(arr3[n]);
                }
                throw new NoSuchElementException(String.valueOf(index));
            case 6:
                // Bounding the call by hasNext means get is only asked for positions below a().
                if (hasNext()) {
                    int position = index++;
                    return ((U1.c_2)source).get(position);
                }
                throw new NoSuchElementException();
            case 7:
                int count = index;
                index = count + 1;
                // count can only be negative after index has overflowed past Integer.MAX_VALUE
                // items; this branch never returns normally, since throw null raises a
                // NullPointerException if t0 returns.
                if (count < 0) {
                    U1.j_2.t0();
                    throw null;
                } else {
                    return new U1.u_2(count, ((Iterator)source).next());
                }
            case 8:
                try {
                    return ((Object[])source)[index++];
                } catch (ArrayIndexOutOfBoundsException arrayIndexOutOfBoundsException) {
                    // Undoing the post-increment leaves index at the array length, so repeated
                    // calls after the end keep failing the same way.
                    --index;
                    throw new NoSuchElementException(arrayIndexOutOfBoundsException.getMessage());
                }
        }
        // No bound check is made here; f receives whatever position index has reached.
        int last = index;
        index = last + 1;
        return ((w.k_2)source).f(last);
    }

    public void remove() {
        switch(kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            case 1:
                // Steps back to the child that was just returned and removes it; removeViewAt
                // shifts the later children down, so the next call to next returns the child that
                // moved into that slot.
                int previous = index - 1;
                index = previous;
                ((ViewGroup)source).removeViewAt(previous);
                return;
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
        }
        // Every kind except 1, listed or not, ends here with the read-only exception.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ArrayIterator(Object[] arr) {
        this.kind = 8;
        h2.i.f(arr, "array");
        this.source = arr;
    }

    public ArrayIterator(Iterator iterator) {
        this.kind = 7;
        h2.i.f(iterator, "iterator");
        this.source = iterator;
    }

    public ArrayIterator(F2.B_2 array) {
        this.kind = 0;
        this.source = array;
        // Kind 0 starts at the source's c; next counts down from there.
        this.index = array.c;
    }
}
