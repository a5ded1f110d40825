package com.talralin.flutterlocalnotifications.models;

import com.talralin.flutterlocalnotifications.models.styles.BigTextStyleInformation;
import com.talralin.flutterlocalnotifications.models.styles.DefaultStyleInformation;
import com.talralin.flutterlocalnotifications.models.styles.StyleInformation;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One notification as Dart described it (show, zonedSchedule); scheduled ones are saved as JSON
 * until their time comes.
 */
public final class NotificationDetails {
    /**
     * Null when Dart omits "id"; the cast fails if it sends another type.
     */
    public Integer id;
    public String title;
    public String body;
    public String payload;
    public String channelId;
    public String channelName;
    public String channelDescription;
    public Integer importance;
    public String icon;
    public ArrayList<NotificationAction> actions;
    public StyleInformation styleInformation;
    // zonedSchedule only: when to show it (ms since the epoch), and whether at the exact time.
    public Long scheduledTime;
    /**
     * A primitive, so false unless set.
     */
    public boolean exact;

    /**
     * Arguments: "id", "title", "body", "payload", and "platformSpecifics" with "channelId",
     * "channelName", "channelDescription", "importance" (NotificationManager levels), "icon",
     * "actions" (each with "id" and "title"), "style" (2 for big text, else plain) and
     * "styleInformation" ("bigText", "contentTitle", "summaryText").
     */
    public static NotificationDetails from(Map<String, Object> arguments) {
        NotificationDetails details = new NotificationDetails();
        // A key Dart left out gives null. A value of another type throws ClassCastException here
        // rather than later.
        details.id = (Integer) arguments.get("id");
        details.title = (String) arguments.get("title");
        details.body = (String) arguments.get("body");
        details.payload = (String) arguments.get("payload");
        // Must be present: a missing map throws NullPointerException on the next line.
        Map<String, Object> platformSpecifics = (Map<String, Object>) arguments.get("platformSpecifics");
        details.channelId = (String) platformSpecifics.get("channelId");
        details.channelName = (String) platformSpecifics.get("channelName");
        details.channelDescription = (String) platformSpecifics.get("channelDescription");
        details.importance = (Integer) platformSpecifics.get("importance");
        details.icon = (String) platformSpecifics.get("icon");
        List<Map<String, Object>> actions = (List<Map<String, Object>>) platformSpecifics.get("actions");
        // Stays null, not empty, when Dart sends no actions.
        if (actions != null) {
            details.actions = new ArrayList<>();
            for (Map<String, Object> action : actions) {
                NotificationAction notificationAction = new NotificationAction();
                notificationAction.id = (String) action.get("id");
                notificationAction.title = (String) action.get("title");
                details.actions.add(notificationAction);
            }
        }
        // Comparing from the constant side accepts a missing or non-Integer style, and both take
        // the plain layout.
        if (Integer.valueOf(2).equals(platformSpecifics.get("style"))) {
            // With style 2 this map must be present, or the next line throws.
            Map<String, Object> styleInformation = (Map<String, Object>) platformSpecifics.get("styleInformation");
            BigTextStyleInformation bigText = new BigTextStyleInformation();
            bigText.bigText = (String) styleInformation.get("bigText");
            bigText.contentTitle = (String) styleInformation.get("contentTitle");
            bigText.summaryText = (String) styleInformation.get("summaryText");
            details.styleInformation = bigText;
        } else {
            // styleInformation is never null after from, so saved JSON always carries a subtype
            // label.
            details.styleInformation = new DefaultStyleInformation();
        }
        return details;
    }
}
