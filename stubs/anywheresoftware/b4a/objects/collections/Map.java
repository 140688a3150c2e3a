package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;

/**
 * Stand-in for B4A's Map (B4A runtime, not served): a B4A map over a java.util.Map; here only the type
 * that the designer's custom views receive their properties in.
 */
public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
}
