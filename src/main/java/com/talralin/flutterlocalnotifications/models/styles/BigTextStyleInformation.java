package com.talralin.flutterlocalnotifications.models.styles;

/**
 * The expanded layout with a long text, and its own title and summary when given.
 */
public final class BigTextStyleInformation extends StyleInformation {
    /**
     * Null when Dart omits "bigText"; copied as given.
     */
    public String bigText;
    public String contentTitle;
    public String summaryText;
}
