// A small working replacement of the AppUpdate library (com.azhon.appupdate): the settings of
// an update; this replacement uses the forced flag and the jump to the installer.
package com.azhon.appupdate.config;

public class UpdateConfiguration {
    boolean jumpInstallPage = true;
    boolean forcedUpgrade;

    /** Not used here: the replacement writes no log of its own. */
    public UpdateConfiguration setEnableLog(boolean enableLog) {
        return this;
    }

    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) {
        this.jumpInstallPage = jumpInstallPage;
        return this;
    }

    /** Not used here: the dialog keeps the platform's button colours. */
    public UpdateConfiguration setDialogButtonTextColor(int color) {
        return this;
    }

    /** Not used here: progress shows on the dialog's button, not in a notification. */
    public UpdateConfiguration setShowNotification(boolean showNotification) {
        return this;
    }

    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) {
        this.forcedUpgrade = forcedUpgrade;
        return this;
    }

    public boolean isJumpInstallPage() {
        return jumpInstallPage;
    }

    public boolean isForcedUpgrade() {
        return forcedUpgrade;
    }
}
