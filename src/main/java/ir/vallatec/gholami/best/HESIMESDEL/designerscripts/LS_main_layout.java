/*
 * Lays out the main screen's views for the current screen size. After the builder's automatic
 * scaling, each named view gets explicit bounds computed from the width, the height and the scale
 * factor. A 56·scale top bar holds b_rate and b_support on the left, the title in the middle and
 * b_menu at the right edge. Below the bar come the tab strip and a thin strip, and a thin label
 * sits near the bottom. Every key must be in the map, or the chained .vw access throws a
 * NullPointerException.
 */
package ir.vallatec.gholami.best.HESIMESDEL.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_main_layout 
{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling runs first, and the bounds set below then overwrite the scaled values for each listed
// view.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("topbar").vw.setLeft(0);
views.get("topbar").vw.setWidth((int) (1.0 * width - 0.0));
views.get("topbar").vw.setTop(0);
views.get("topbar").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("shadow").vw.setLeft(0);
views.get("shadow").vw.setWidth((int) (1.0 * width - 0.0));
views.get("shadow").vw.setTop((int) (104.0 * scale));
views.get("shadow").vw.setHeight((int) (108.0 * scale - 104.0 * scale));
views.get("appname").vw.setLeft((int) (112.0 * scale));
// The title runs from the right edge of b_support to the left edge of b_menu. For example, width
// 480 and scale 2 give left 224 and width 480 − 112 − 224 = 144.
views.get("appname").vw.setWidth((int) (1.0 * width - 56.0 * scale - 112.0 * scale));
views.get("appname").vw.setTop(0);
views.get("appname").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("b_menu").vw.setLeft((int) (1.0 * width - 56.0 * scale));
// The expression reduces to 56·scale, so the button ends exactly at the screen's right edge.
views.get("b_menu").vw.setWidth((int) (1.0 * width - (1.0 * width - 56.0 * scale)));
views.get("b_menu").vw.setTop(0);
views.get("b_menu").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("b_rate").vw.setLeft(0);
views.get("b_rate").vw.setWidth((int) (56.0 * scale - 0.0));
views.get("b_rate").vw.setTop(0);
views.get("b_rate").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("b_support").vw.setLeft((int) (56.0 * scale));
views.get("b_support").vw.setWidth((int) (112.0 * scale - 56.0 * scale));
views.get("b_support").vw.setTop(0);
views.get("b_support").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("mtabs").vw.setLeft(0);
views.get("mtabs").vw.setWidth((int) (1.0 * width - 0.0));
views.get("mtabs").vw.setTop((int) (56.0 * scale));
views.get("mtabs").vw.setHeight((int) (104.0 * scale - 56.0 * scale));
views.get("label1").vw.setLeft(0);
views.get("label1").vw.setWidth((int) (1.0 * width - 0.0));
// A 4·scale-tall strip whose bottom sits 54·scale above the bottom of the screen.
views.get("label1").vw.setTop((int) (1.0 * height - 58.0 * scale));
views.get("label1").vw.setHeight((int) (1.0 * height - 54.0 * scale - (1.0 * height - 58.0 * scale)));

}
}
