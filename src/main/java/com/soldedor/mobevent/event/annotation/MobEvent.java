/*
 * Turns an annotated event interface into a proxy whose calls are reported through
 * BzMobclickAgent.onEvent. get validates the interface first. On each call, the proxy looks up or
 * builds an EventMethod for the invoked Method, cached per interface in a shared static map. It
 * then turns the Param-named arguments into strings and sends the id, the time in seconds, the
 * duration and the map. Object methods are answered locally and never reported.
 */
package com.soldedor.mobevent.event.annotation;

import com.soldedor.mobevent.event.BzMobclickAgent;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MobEvent {

    /**
     * key: interface Class
     */
    private static final Map<Class<?>, Map<Method, EventMethod<?>>> classEventCache
            = new ConcurrentHashMap<>();

    public static <T> T get(Class<T> eventClass) {

        validateEventInterface(eventClass);

        return (T) Proxy.newProxyInstance(eventClass.getClassLoader(),
                new Class[]{eventClass}, (proxy, method, args) -> {
                    // Handled locally so equals, hashCode and toString do not become events;
                    // equality is identity, and toString gives the interface name plus the hex
                    // identity hash.
                    if (method.getDeclaringClass() == Object.class) {
                        if ("equals".equals(method.getName())) {
                            return proxy == args[0];
                        }
                        if ("hashCode".equals(method.getName())) {
                            return System.identityHashCode(proxy);
                        }
                        return eventClass.getName() + "@" + Integer.toHexString(System.identityHashCode(proxy));
                    }
                    Map<Class<?>, Map<Method, EventMethod<?>>> cache = classEventCache;
                    // Check-then-put is locked so two first calls on one interface cannot install
                    // different inner maps.
                    synchronized (cache) {
                        if (cache.get(eventClass) == null) {
                            cache.put(eventClass, new ConcurrentHashMap<>());
                        }
                    }
                    //只存储method和事件的映射关系
                    Map<Method, EventMethod<?>> eventMethodMap = cache.get(eventClass);
                    EventMethod eventMethod = eventMethodMap.get(method);
                    // Parsing itself is unlocked; concurrent first calls each build an identical
                    // entry, and the later put replaces the earlier one.
                    if (eventMethod == null) {
                        eventMethod = new EventMethod();
                        eventMethod.args = new ArrayList<>();
                        eventMethod.durationArgIndex = -1;
                        Event anno = method.getAnnotation(Event.class);
                        // A method without @Event is still cached, with a null id, no args and
                        // index -1.
                        if (anno != null) {
                            eventMethod.eventId = anno.id();
                            eventMethod.desc = anno.desc();
                            //解析参数
                            Annotation[][] methodAnnotations = method.getParameterAnnotations();
                            eventMethod.durationArgIndex = -1;
                            for (int ai = 0; ai < methodAnnotations.length; ai++) {
                                Annotation[] paramAnnotations = methodAnnotations[ai];
                                // A parameter with no annotation, or with two, throws before the
                                // put, so nothing is cached and the check repeats on every call.
                                if (paramAnnotations == null || paramAnnotations.length != 1) {
                                    throw new RuntimeException("参数必须使用Param注解");
                                }
                                Annotation paramAnno = paramAnnotations[0];
                                if (paramAnno instanceof Param) {
                                    Param param = (Param) paramAnno;
                                    eventMethod.args.add(new EventMethod.Arg(param.value(), ai));
                                } else if (paramAnno instanceof Duration && method.getParameterTypes()[ai].isPrimitive()
                                        && method.getParameterTypes()[ai].getSimpleName().equals("long")) {
                                    // Only primitive long qualifies: a Duration on an int or Long
                                    // matches neither branch and is dropped. If several qualify,
                                    // the last one wins.
                                    eventMethod.durationArgIndex = ai;
                                }
                            }

                        }
                        eventMethodMap.put(method, eventMethod);
                    }
                    //传入值
                    Map<String, String> eventArgsMap = new HashMap<>();
                    if (eventMethod.args.size() != 0) {
                        for (int i = 0; i < eventMethod.args.size(); i++) {
                            EventMethod.Arg arg = (EventMethod.Arg) eventMethod.args.get(i);
                            // Values go through toString and null stays null; ("Math", 7, 1200L)
                            // on onTikuUnitPageView gives {unit_name=Math, unit_id=7}.
                            eventArgsMap.put(arg.argName, args[arg.argIndex] == null ? null : args[arg.argIndex].toString());
                        }
                    }
                    // Seconds come from integer division of milliseconds; a method without a
                    // Duration parameter sends 0.
                    BzMobclickAgent.onEvent(eventMethod.eventId, System.currentTimeMillis()/1000L,
                            eventMethod.durationArgIndex >= 0 ? (long) args[eventMethod.durationArgIndex] : 0L, eventArgsMap);
                    // Because the handler returns null, event methods must be void, or unboxing a
                    // primitive return would fail.
                    return null;
                });

    }

    /**
     * Checks in order: EventModule present, an interface, and no super-interfaces, so each event
     * method is declared directly on eventClass.
     */
    static <T> void validateEventInterface(Class<T> eventClass) {
        if (eventClass.getAnnotation(EventModule.class) == null) {
            throw new IllegalArgumentException("未使用EventModule注解" + eventClass.getCanonicalName());
        }
        if (!eventClass.isInterface()) {
            throw new IllegalArgumentException("Event类必须是一个接口");
        }
        if (eventClass.getInterfaces().length > 0) {
            throw new IllegalArgumentException("Event类必须是一个接口，不能继承其他接口");
        }
    }
}
