package app.collections;

public abstract class ArraySearch {
	public static final int[] EMPTY_INTS = new int[0];
	public static final Object[] EMPTY_OBJECTS = new Object[0];

	// Searches the first size entries; returns the index, or the insertion point as ~low.
	public static final int binarySearchInts(int size, final int value, final int[] array){
		int low = 0;
		int high = size - 1;

		while (low <= high) {
			// The unsigned shift keeps the midpoint correct even if low + high overflows.
			int mid = (low + high) >>> 1;
			int midVal = array[mid];
			int cmp = Integer.compare(midVal, value);

			if (cmp < 0)
				low = mid + 1;
			else if (cmp > 0)
				high = mid - 1;
			else
				return mid;
		}
		return ~low;
	}

	// Same search over the first size entries of a long array.
	public static final int binarySearchLongs(final long[] array, int size, final long value){
		int low = 0;
		int high = size - 1;

		while (low <= high) {
			int mid = (low + high) >>> 1;
			long midVal = array[mid];
			int cmp = Long.compare(midVal, value);

			if (cmp < 0)
				low = mid + 1;
			else if (cmp > 0)
				high = mid - 1;
			else
				return mid;
		}
		return ~low;
	}
}
