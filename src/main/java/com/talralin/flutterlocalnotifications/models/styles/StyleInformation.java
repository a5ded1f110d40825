package com.talralin.flutterlocalnotifications.models.styles;

/**
 * How a notification lays out its text; saved with its subtype's label (RuntimeTypeAdapterFactory).
 */
public class StyleInformation {
}
