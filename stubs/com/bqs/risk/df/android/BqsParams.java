/*
 * Stand-in for BqsParams of the BaiQiShi device-fingerprint SDK, which no registry here serves:
 * the settings of one BqsDF.initialize (partner id, test or production, what to collect).
 */
package com.bqs.risk.df.android;

public class BqsParams {

    private String partnerId;
    private boolean testingEnv;
    private boolean gatherGps;
    private boolean gatherBaseStation;
    private boolean gatherSensorInfo;
    private boolean gatherInstalledApp;

    public BqsParams() {
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public void setTestingEnv(boolean testingEnv) {
        this.testingEnv = testingEnv;
    }

    public void setGatherGps(boolean gatherGps) {
        this.gatherGps = gatherGps;
    }

    public void setGatherBaseStation(boolean gatherBaseStation) {
        this.gatherBaseStation = gatherBaseStation;
    }

    public void setGatherSensorInfo(boolean gatherSensorInfo) {
        this.gatherSensorInfo = gatherSensorInfo;
    }

    public void setGatherInstalledApp(boolean gatherInstalledApp) {
        this.gatherInstalledApp = gatherInstalledApp;
    }
}
