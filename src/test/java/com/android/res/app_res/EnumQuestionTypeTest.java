/*
 * Checks that each EnumQuestionType code equals its declaration index minus one across all eight
 * constants, and that four of them carry their expected labels.
 */
package com.android.res.app_res;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class EnumQuestionTypeTest {

    @Test
    public void codesRunFromMinusOneToSixWithTheirLabels() {
        EnumQuestionType[] types = EnumQuestionType.values();
        for (int i = 0; i < types.length; i++) {
            // Index 0 must have code -1 and index 7 code 6, so reordering or inserting a constant
            // fails here.
            assertEquals(i - 1, types[i].code);
        }
        assertEquals(8, types.length);
        assertEquals("全部", EnumQuestionType.TYPE_ALL.label);
        assertEquals("判断题", EnumQuestionType.TYPE_JUDGING.label);
        assertEquals("简答题", EnumQuestionType.TYPE_SHORT_ANSWER.label);
        assertEquals("案例题", EnumQuestionType.TYPE_CASE.label);
    }
}
