package com.chartboost.sdk.Model;

/** Stand-in for the Chartboost SDK's error types, which the delegate's callbacks take. */
public class CBError {
    /**
     * Empty here; the SDK's enum lists error values.
     */
    public enum CBImpressionError {
    }

    public enum CBClickError {
    }
}
