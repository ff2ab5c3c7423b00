/*
 * Declares the analytics event that SchemeUtils.jump reports, with a reason message, when it
 * rejects a link.
 */
package com.soldedor.scheme;

import com.soldedor.mobevent.event.annotation.Event;
import com.soldedor.mobevent.event.annotation.EventModule;
import com.soldedor.mobevent.event.annotation.Param;

@EventModule("App")
public interface SchemeEvent {

    @Event(
            id = "BulkSchemeEvent",
            desc = "上次APP用时"
    )
    void onBulkSchemeEvent(@Param("message") String message);
}
