/*
 * Walks any array, primitive or object, through reflection, and returns each element boxed as
 * needed.
 */
package describe.impl;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * An iterator over the values of an array.
 */
public class ArrayIterator implements Iterator<Object> {
	
	public int index = 0;
	public final Object array;
	
	public ArrayIterator(Object array){
		// A null array fails here with NullPointerException before the check runs.
		if( !array.getClass().isArray() ) throw new IllegalArgumentException("not an array");
		this.array = array;
	}

	@Override public boolean hasNext() {
		return index < Array.getLength(array);
	}

	@Override public Object next() {
		// Calling this past the end throws from Array.get instead of NoSuchElementException.
		return Array.get(array, index++);
	}

	@Override public void remove() {
		throw new UnsupportedOperationException("cannot remove items from an array");
	}
	
}
