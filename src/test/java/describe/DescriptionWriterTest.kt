/*
 * Checks how DescriptionWriter.appendValue renders values: escaped quoted strings, bracketed
 * numbers with type suffixes, object, primitive and empty arrays, null, and a class-and-hash
 * fallback when toString throws. It also checks that ArrayIterator refuses a non-array and
 * removal.
 */
package describe

import describe.impl.ArrayIterator
import org.junit.Assert.assertEquals
import org.junit.Test

class DescriptionWriterTest {

    /**
     * Each call writes one value into a new writer and returns its text.
     */
    private fun describe(value: Any?) = DescriptionWriter().appendValue(value).toString()

    @Test
    fun describesStringsNumbersArraysAndNull() {
        assertEquals("\"a\\\"b\\n\"", describe("a\"b\n"))
        assertEquals("<5>", describe(5))
        assertEquals("<5L>", describe(5L))
        assertEquals("[<1>, \"x\", null]", describe(arrayOf(1, "x", null)))
        assertEquals("[<1.5F>]", describe(floatArrayOf(1.5f)))
        assertEquals("[]", describe(IntArray(0)))
        assertEquals("null", describe(null))
    }

    @Test
    fun failingToStringFallsBackToClassAndHash() {
        val broken = object : Any() {
            override fun toString(): String = throw IllegalStateException()
            override fun hashCode() = 255
        }
        // The fallback hash is in hex, so 255 prints as ff.
        assertEquals("<${broken.javaClass.name}@ff>", describe(broken))
    }

    @Test(expected = IllegalArgumentException::class)
    fun arrayIteratorRefusesANonArray() {
        ArrayIterator("not an array")
    }

    @Test(expected = UnsupportedOperationException::class)
    fun arrayIteratorCannotRemove() {
        ArrayIterator(intArrayOf(1)).remove()
    }
}
