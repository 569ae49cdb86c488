package com.fenvolia.autoapps.event;

/**
 * A request to AutoTools to unlock this app, filled with its answer.
 */
public class AutoAppsUnlockEvent {
    private Boolean licensed;

    public Boolean getLicensed() {
        return licensed;
    }

    public void setLicensed(Boolean licensed) {
        this.licensed = licensed;
    }
}
