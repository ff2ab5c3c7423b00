package com.soldedor.fm.service;

import com.soldedor.mobevent.event.annotation.Event;
import com.soldedor.mobevent.event.annotation.EventModule;
import com.soldedor.mobevent.event.annotation.Param;

@EventModule("Fm")
public interface FmEvents {

    /**
     * Reports an error code together with the boolean sent as torlevo_sdk_client_init.
     */
    @Event(desc = "Fm错误上报", id = "BulkFmErrorEvent")
    void onBulkFmErrorEvent(@Param("error_code") int errorCode, @Param("torlevo_sdk_client_init") boolean sdkClient);

}
