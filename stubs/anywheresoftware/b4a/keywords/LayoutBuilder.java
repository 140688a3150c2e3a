package anywheresoftware.b4a.keywords;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Stand-in for B4A's LayoutBuilder (B4A runtime, not served): loads a designer layout. Here a layout is
 * the app's Android layout of the same name (in lower case) whose views carry their designer names as
 * tags. Each view goes into the panel and is bound to the module's field "_" + its name (made when
 * empty; a custom view through DesignerCreateView on its placeholder panel), its events raised under
 * its name; then the layout's designer script (designerscripts.LS_name) places them: the variant for
 * this screen (LS_widthxheight_scale, in dips), else LS_general.
 */
public class LayoutBuilder {
    private static int width, height;
    private static float scale;
    private static double autoScale = 1;

    public static class ViewWrapperAndAnchor {
        public final ViewWrapper<?> vw;

        public ViewWrapperAndAnchor(ViewWrapper<?> vw) {
            this.vw = vw;
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void loadLayout(String file, BA ba, ViewGroup parent) throws Exception {
        String name = file.toLowerCase(BA.cul);
        ViewGroup root = (ViewGroup) View.inflate(ba.context, ba.context.getResources().getIdentifier(name, "layout", BA.packageName), null);
        Object module = ba.eventsTarget != null ? ba.eventsTarget : ba.context;
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        while (root.getChildCount() > 0) {
            View view = root.getChildAt(0);
            root.removeViewAt(0);
            view.setId(++ViewWrapper.lastId);
            String viewName = ((String) view.getTag()).toLowerCase(BA.cul);
            parent.addView(view, new BALayout.LayoutParams(0, 0, view.getLayoutParams().width, view.getLayoutParams().height));
            Field field = null;
            for (Field f : module.getClass().getFields())
                if (f.getName().equals("_" + viewName))
                    field = f;
            ViewWrapper vw = field == null ? null : (ViewWrapper) field.get(module);
            if (vw == null) {
                vw = field != null ? (ViewWrapper) field.getType().getDeclaredConstructor().newInstance() : view instanceof Button ? new ButtonWrapper()
                        : view instanceof TextView ? new LabelWrapper() : view instanceof ScrollView ? new ScrollViewWrapper()
                        : view instanceof ViewGroup ? new PanelWrapper() : new ViewWrapper<View>();
                if (field != null)
                    field.set(module, vw);
            }
            if (vw instanceof Common.DesignerCustomView) {
                PanelWrapper base = new PanelWrapper();
                base.setObject((ViewGroup) view);
                LabelWrapper label = new LabelWrapper();
                label.Initialize(ba, "");
                ((Common.DesignerCustomView) vw)._initialize(ba, null, viewName);
                ((Common.DesignerCustomView) vw).DesignerCreateView(base, label, new Map());
            } else {
                vw.setObject(view);
                vw.innerInitialize(ba, viewName, true);
            }
            views.put(viewName, new ViewWrapperAndAnchor(vw));
        }
        width = parent.getLayoutParams().width;
        height = parent.getLayoutParams().height;
        scale = ba.context.getResources().getDisplayMetrics().density;
        Class<?> script = Class.forName(BA.packageName + ".designerscripts.LS_" + name);
        Method variant;
        try {
            variant = script.getMethod("LS_" + Math.round(width / scale) + "x" + Math.round(height / scale) + "_" + BA.NumberToString(scale).replace('.', '_'),
                    LinkedHashMap.class, int.class, int.class, float.class);
        } catch (NoSuchMethodException e) {
            variant = script.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class);
        }
        variant.invoke(null, views, width, height, scale);
    }

    /** B4A's AutoScale: views and texts grow with the screen, by the rate (0: not at all, 1: as the screen grows past 320 x 430 dips). */
    public static void setScaleRate(double rate) {
        autoScale = 1 + rate * ((width + height) / (scale * (320 + 430)) - 1);
    }

    public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
        for (ViewWrapperAndAnchor v : views.values()) {
            v.vw.setLeft((int) (v.vw.getLeft() * autoScale));
            v.vw.setTop((int) (v.vw.getTop() * autoScale));
            v.vw.setWidth((int) (v.vw.getWidth() * autoScale));
            v.vw.setHeight((int) (v.vw.getHeight() * autoScale));
            if (v.vw.getObject() instanceof TextView)
                ((TextView) v.vw.getObject()).setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) (((TextView) v.vw.getObject()).getTextSize() * autoScale));
        }
    }
}
