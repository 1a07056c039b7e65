/*
 * Lets an object write its own description into a given appender.
 */
package describe;

public interface Describable {
	/**
	 * Implementations push their parts through the appender rather than returning a string.
	 */
	public void describeTo(DescriptionAppender appender);
}
