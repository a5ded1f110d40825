package com.talralin.flutterlocalnotifications.models;

/**
 * A button of a notification: the id Dart hears back when it is tapped, and its label.
 */
public final class NotificationAction {
    /**
     * Copied as given from Dart, so null when the map has no "id".
     */
    public String id;
    public String title;
}
