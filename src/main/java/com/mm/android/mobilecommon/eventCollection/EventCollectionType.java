package com.mm.android.mobilecommon.eventCollection;

/**
 * Kinds of usage events the app reports.
 */
public class EventCollectionType {
    public enum EventType {
        dm_config_firstActiveAPP
    }
}
