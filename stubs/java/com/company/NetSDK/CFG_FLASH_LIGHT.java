// Stand-in for the device SDK (com.company.NetSDK): a struct of the in-memory device in INetSDK.
package com.company.NetSDK;

import java.io.Serializable;

/** Alarm light config ("FlashLight"): on/off and the time sections of each weekday. */
public class CFG_FLASH_LIGHT implements Serializable {
    public boolean bEnable;
    public CFG_TIME_SECTION[][] stuTimeSection = new CFG_TIME_SECTION[7][6];

    public CFG_FLASH_LIGHT() {
        for (int i = 0; i < 7; i++) {
            for (int j = 0; j < 6; j++) {
                stuTimeSection[i][j] = new CFG_TIME_SECTION();
            }
        }
    }
}
