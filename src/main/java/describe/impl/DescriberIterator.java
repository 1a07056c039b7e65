/*
 * Wraps each element of another iterator in a ValueDescriber, so plain values can go to
 * appendJoined.
 */
package describe.impl;

import java.util.Iterator;

public class DescriberIterator<T> implements Iterator {
	public Iterator<T> iterator;

	public DescriberIterator(Iterator<T> iterator) {
		this.iterator = iterator;
	}

	public boolean hasNext() {
		return iterator.hasNext();
	}

	public Object next() {
		return new ValueDescriber<>(iterator.next());
	}

	public void remove() {
		// Removal goes to the wrapped iterator and follows its rules.
		iterator.remove();
	}
}
