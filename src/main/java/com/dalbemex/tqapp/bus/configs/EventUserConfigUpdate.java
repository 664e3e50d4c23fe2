/*
 * Announces that a user's configuration changed by pairing the new config object with that user's
 * id; publish builds the event and posts it through BusService for listeners that react to
 * settings updates.
 */
package com.dalbemex.tqapp.bus.configs;

import com.dalbemex.tqapp.core.BusService;
import com.dalbemex.tqapp.modules.configs.UserConfigInfo;

public class EventUserConfigUpdate {
    /**
     * Stored exactly as passed, with no copy here, so later changes to that object by the
     * publisher are visible to subscribers.
     */
    private UserConfigInfo configInfo;
    /**
     * Lets a subscriber check that the update belongs to the user it cares about.
     */
    private long userId;

    public EventUserConfigUpdate(UserConfigInfo configInfo, long userId) {
        this.configInfo = configInfo;
        this.userId = userId;
    }

    public static void publish(String source, UserConfigInfo configInfo, long userId) {
        EventUserConfigUpdate event = new EventUserConfigUpdate(configInfo, userId);
        BusService.post(event);
    }

    public UserConfigInfo getConfigInfo() {
        return configInfo;
    }

    public long getUserId() {
        return userId;
    }
}
