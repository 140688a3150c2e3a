package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;
import android.content.Context;

import anywheresoftware.b4a.BA;

/**
 * Stand-in for the B4A Reflection library (not served): Java reflection on a target object. Types are
 * named as Java names them, "java.lang.int" and the like for the primitive ones; arguments of
 * RunMethod2 are given as text.
 */
public class Reflection {
    public Object Target;

    public Object GetStaticField(String ClassName, String Field) throws Exception {
        return Class.forName(ClassName).getField(Field).get(null);
    }

    public Context GetContext(BA ba) {
        return ba.context;
    }

    /** The activity in front of the module's process. */
    public Activity GetActivity(BA ba) {
        BA activityBA = ba.sharedProcessBA.activityBA == null ? ba : ba.sharedProcessBA.activityBA.get();
        return activityBA.activity;
    }

    public Object RunMethod(String Method) throws Exception {
        return Target.getClass().getMethod(Method).invoke(Target);
    }

    public Object RunMethod2(String Method, String Arg1, String Type1) throws Exception {
        Class<?> type = type(Type1);
        Object arg = type == int.class ? Integer.valueOf(Arg1) : type == boolean.class ? Boolean.valueOf(Arg1) : Arg1;
        return RunMethod4(Method, new Object[]{arg}, new String[]{Type1});
    }

    public Object RunMethod4(String Method, Object[] Args, String[] Types) throws Exception {
        Class<?>[] types = new Class<?>[Types.length];
        for (int i = 0; i < Types.length; i++)
            types[i] = type(Types[i]);
        return Target.getClass().getMethod(Method, types).invoke(Target, Args);
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        return name.equals("java.lang.int") ? int.class : name.equals("java.lang.boolean") ? boolean.class : Class.forName(name);
    }
}
