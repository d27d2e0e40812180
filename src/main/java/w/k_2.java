package w;

import androidx.collection.ArraySet;

/** An androidx.collection.ArraySet read by position: e = size, f = valueAt. */
public final class k_2 {
    public final ArraySet set;

    public k_2(ArraySet set) {
        this.set = set;
    }

    public int e() {
        return set.size();
    }

    public Object f(int index) {
        return set.valueAt(index);
    }
}
