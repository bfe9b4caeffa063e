package com.google.appinventor.components.runtime;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Stand-in for App Inventor's EventDispatcher: for each form, the component names that registered
 * each event. An event goes to the component's form once for each such name, then as a generic event.
 */
public class EventDispatcher {
  private static final Map<Form, Map<String, Set<String>>> registry = new WeakHashMap<>();

  public static void registerEventForDelegation (Form form, String componentName, String eventName)
  {
    registry.computeIfAbsent(form, f -> new HashMap<>()).computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
  }

  /**
   * This returns nothing in the stub, unlike App Inventor's dispatchEvent, which returns whether a
   * handler took the event.
   */
  public static void dispatchEvent (Component component, String eventName, Object... args)
  {
    Form form = component.form;
    boolean handled = false;
    for (String componentName : registry.getOrDefault(form, Map.of()).getOrDefault(eventName, Set.of()))
      handled |= form.dispatchEvent(component, componentName, eventName, args);
    form.dispatchGenericEvent(component, eventName, !handled, args);
  }
}
