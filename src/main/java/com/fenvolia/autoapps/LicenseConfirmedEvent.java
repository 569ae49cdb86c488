package com.fenvolia.autoapps;

/**
 * Posted on EventBus once AutoTools confirms the licence.
 */
public class LicenseConfirmedEvent {
}
