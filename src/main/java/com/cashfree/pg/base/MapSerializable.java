package com.cashfree.pg.base;

import java.util.Map;

/**
 * A request body that can also be rendered as flat string pairs, with a readable description for
 * logs.
 */
public interface MapSerializable {

    Map<String, String> toMap();

    /**
     * Text meant for log lines; toMap carries the request data.
     */
    String getDescription();
}
