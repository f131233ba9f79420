package com.mm.android.unifiedapimodule.evnetstatistics.aop;

import com.mm.android.mobilecommon.eventCollection.EventCollectionType;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method whose call is reported as a usage event of the given type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventCollect {
    EventCollectionType.EventType type();
}
