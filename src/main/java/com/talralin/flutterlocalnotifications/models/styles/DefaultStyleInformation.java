package com.talralin.flutterlocalnotifications.models.styles;

/**
 * The plain layout: title and one line of text.
 */
public final class DefaultStyleInformation extends StyleInformation {
}
