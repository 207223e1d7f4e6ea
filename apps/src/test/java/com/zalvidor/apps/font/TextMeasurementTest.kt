/*
 * Checks that getMCTextDimensions reports the same wrapped line count as getMCTextLines at width
 * 50, and that this text gives five.
 */
package com.zalvidor.apps.font

import org.junit.Assert.assertEquals
import org.junit.Test

class TextMeasurementTest {

    @Test
    fun dimensionsCountTheSameWrappedLinesAsTheLineCounterSpacesIncluded() {
        val text = "aaaa bbbb cccc dddd eeee ffff"
        assertEquals(text.getMCTextLines(50), text.getMCTextDimensions(50).height)
        assertEquals(5, text.getMCTextDimensions(50).height)
    }
}
