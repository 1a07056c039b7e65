/*
 * Builds a readable text description in an in-memory buffer. appendValue chooses a format from the
 * runtime type of the value. For arrays it sends each element through ArrayIterator, then
 * DescriberIterator, then ValueDescriber, and back into appendValue, so nested arrays are
 * formatted recursively. toString returns everything written so far.
 */
package describe;

import describe.impl.ArrayIterator;
import describe.impl.DescriberIterator;

import java.io.IOException;
import java.util.Iterator;

public class DescriptionWriter implements DescriptionAppender {

	/**
	 * The field is typed as Appendable, but the only constructor always sets it to a
	 * StringBuilder.
	 */
	public final Appendable output;

	public DescriptionWriter() {
		output = new StringBuilder();
	}

	@Override
	public DescriptionAppender appendString(String value) {
		writeRaw(value);
		return this;
	}

	public void writeRaw(String value) {
		try {
			output.append(value);
		} catch (IOException e) {
			throw new RuntimeException("Could not write description", e);
		}
	}

	public final void writeQuoted(String value) {
		appendChar('"');
		// A null value throws NullPointerException here. Quotes, CR, LF and tab are escaped by
		// writeChar.
		for (int i = 0 ; i < value.length() ; i++) {
			writeChar(value.charAt(i));
		}
		appendChar('"');
	}

	@Override
	public String toString() {
		return output.toString();
	}


	@Override
	public DescriptionAppender appendValue(Object value) {
		// Branch order matters, because the first match wins. For example, null gives null, "a"
		// gives "a" in quotes, 5L gives <5L>, the Integer 5 falls to the default and gives <5>,
		// and new int[]{1,2} gives [<1>, <2>].
		if (value == null) {
			writeRaw("null");
		} else if( value instanceof String ){
			writeQuoted((String)value);
		} else if (value instanceof Character) {
			appendChar('"');
			writeChar((Character)value);
			appendChar('"');
		} else if (value instanceof Short){
			appendChar('<');
			writeRaw(stringify(value));
			writeRaw("s>");
		} else if (value instanceof Long){
			appendChar('<');
			writeRaw(stringify(value));
			writeRaw("L>");
		} else if (value instanceof Float){
			appendChar('<');
			writeRaw(stringify(value));
			writeRaw("F>");
		} else if (value.getClass().isArray()) {
			appendIterator("[", ", ", "]", new ArrayIterator(value));
		} else {
			appendChar('<');
			writeRaw(stringify(value));
			appendChar('>');
		}
		return this;
	}

	public final String stringify(Object value) {
		String stringified;
		try {
			stringified = String.valueOf(value);
		} catch (Exception e) {
			// If toString throws, the text falls back to the class name, an @ sign and the hash
			// code in hex.
			stringified = value.getClass().getName() + "@" + Integer.toHexString(value.hashCode());
		}
		return stringified;
	}

	public final DescriptionAppender appendIterator(String start, String sep, String end, Iterator iterator) {
		return appendJoined(start, sep, end, new DescriberIterator(iterator));
	}

	public final void writeChar(char c) {
		switch (c) {
			case '"' : writeRaw("\\\""); break;
			case '\r': writeRaw("\\r"); break;
			case '\n': writeRaw("\\n"); break;
			case '\t': writeRaw("\\t"); break;
			default: appendChar(c); break;
		}
	}

	public void appendChar(char c) {
		try {
			output.append(c);
		} catch (IOException e) {
			throw new RuntimeException("Could not write description", e);
		}
	}

	public final DescriptionAppender appendJoined(String start, String sep, String end, Iterator<Describable> describableIterator) {
		// A separator is written before every element except the first. An empty iterator writes
		// only start and end, for example [].
		writeRaw(start);

		boolean separate = false;
		while (describableIterator.hasNext()) {
			if (separate) {
				writeRaw(sep);
			}
			describableIterator.next().describeTo(this);
			separate = true;
		}

		writeRaw(end);

		return this;
	}

}
