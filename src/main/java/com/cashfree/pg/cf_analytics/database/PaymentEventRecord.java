/*
 * Holds one stored event in memory, with the column values fixed at construction; attributes and
 * metadata can be set later.
 */
package com.cashfree.pg.cf_analytics.database;

/**
 * One stored PAYMENT_EVENT row, with its attributes and metadata read from their own tables.
 */
public final class PaymentEventRecord {

    /**
     * The PAYMENT_EVENT _id. It also keys the attribute and metadata rows, so it is the value used
     * to delete all three.
     */
    public final String id;
    public final String environment;
    public final String sdkVersion;
    public final String source;
    public final String requestId;
    public final String releaseVersion;
    public final String contexts;
    public final long timestamp;
    public Object attributes;
    /**
     * Metadata is not a constructor parameter, so it stays null until it is assigned.
     */
    public Object metadata;

    public PaymentEventRecord(String id, String environment, String sdkVersion, String source, String requestId,
                              String releaseVersion, String contexts, long timestamp, Object attributes) {
        this.id = id;
        this.environment = environment;
        this.sdkVersion = sdkVersion;
        this.source = source;
        this.requestId = requestId;
        this.releaseVersion = releaseVersion;
        this.contexts = contexts;
        this.timestamp = timestamp;
        this.attributes = attributes;
    }
}
