/*
 * Declares an activity that receives GetResult network callbacks but ignores every result.
 */
package com.selrinex.duet_service.activity;

import com.google.gson.JsonObject;
import com.selrinex.duet_service.constant.GetResult;

public class TimeSlotActivity extends BasicActivity implements GetResult.MyListener {
    @Override
    public void callback(JsonObject result, String callNo) {

    }
}
