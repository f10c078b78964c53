/*
 * Pairs each kind of question with an integer code and a display label; TYPE_ALL takes -1 and the
 * other kinds take codes 0 through 6.
 */
package com.android.res.app_res;

public enum  EnumQuestionType {
    TYPE_ALL(-1,"\u5168\u90e8"),
    TYPE_SINGLE_CHOICE(0,"\u5355\u9009\u9898"),
    TYPE_MULT_CHOICE(1,"\u591a\u9009\u9898"),
    TYPE_INDEFINITE_TERM_CHOICE(2,"\u4e0d\u5b9a\u9879\u9009\u62e9\u9898"),
    TYPE_JUDGING(3,"\u5224\u65ad\u9898"),
    TYPE_COMPLETION(4,"\u586b\u7a7a\u9898"),
    TYPE_SHORT_ANSWER(5,"\u7b80\u7b54\u9898"),
    TYPE_CASE(6,"\u6848\u4f8b\u9898");

    /**
     * Public and not final, so callers read the code and label directly and could reassign them.
     */
    public int code;
    public String label;

    private EnumQuestionType(int code ,String label) {
        this.code = code ;
        this.label = label;
    }
}
