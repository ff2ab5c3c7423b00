/*
 * Parsed form of one event method, cached by MobEvent: event id, description, Param names with
 * their argument positions, and the Duration argument's index, or -1.
 */
package com.soldedor.mobevent.event.annotation;

import java.util.List;

public class EventMethod<T> {

    String eventId;
    String desc;
    List<Arg> args;
    int durationArgIndex;


    public static class Arg {
        String argName;
        int argIndex;

        public Arg(String argName, int argIndex) {
            this.argName = argName;
            this.argIndex = argIndex;
        }
    }
}
