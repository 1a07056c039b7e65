/*
 * Adapts any value, null included, to Describable by passing it to the appender's appendValue.
 */
package describe.impl;

import describe.Describable;
import describe.DescriptionAppender;

public class ValueDescriber<T> implements Describable {

	public T value;

	public ValueDescriber(T value) {
		this.value = value;
	}

	@Override public void describeTo(DescriptionAppender appender) {
		appender.appendValue(value);
	}
}
