/*
 * Sink that accepts values or raw strings and returns an appender for chaining.
 */
package describe;

public interface DescriptionAppender {
	public DescriptionAppender appendValue(Object value);
	public DescriptionAppender appendString(String value);
}
