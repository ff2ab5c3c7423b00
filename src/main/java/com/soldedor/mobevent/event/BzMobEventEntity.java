/*
 * Declares an empty public class with no fields or methods.
 */
package com.soldedor.mobevent.event;

public class BzMobEventEntity {

}
