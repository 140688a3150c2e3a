/*
 * Holds two layout variants for the poem screen, and each sets explicit bounds for the same nine
 * views from the width, height and scale after the builder's automatic scaling. Both put b_fav,
 * b_share, the title and b_back in a 56·scale top bar, in that order from left to right. Under the
 * bar come a 4·scale strip and a text scroller filling the middle. A thin label and a bottom panel
 * are placed by fractions of the height. The two variants differ only in b_share's bounds.
 */
package ir.vallatec.gholami.best.HESIMESDEL.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_show_poem 
{

/**
 * In this variant b_share is inset inside its slot instead of filling it.
 */
public static void LS_320x480_1(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("topbar").vw.setLeft(0);
views.get("topbar").vw.setWidth((int) (1.0 * width - 0.0));
views.get("topbar").vw.setTop(0);
views.get("topbar").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("shadow").vw.setLeft(0);
views.get("shadow").vw.setWidth((int) (1.0 * width - 0.0));
// This strip runs from 56·scale to 60·scale, the same top edge the text scroller uses below.
views.get("shadow").vw.setTop((int) (56.0 * scale));
views.get("shadow").vw.setHeight((int) (60.0 * scale - 56.0 * scale));
views.get("appname").vw.setLeft((int) (112.0 * scale));
views.get("appname").vw.setWidth((int) (1.0 * width - 56.0 * scale - 112.0 * scale));
views.get("appname").vw.setTop(0);
views.get("appname").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("b_share").vw.setLeft((int) (58.0 * scale));
// b_share spans 58·scale to 100·scale across and 5·scale to 50·scale down, so it sits 2·scale in
// from b_fav and ends 12·scale short of the title.
views.get("b_share").vw.setWidth((int) (100.0 * scale - 58.0 * scale));
views.get("b_share").vw.setTop((int) (5.0 * scale));
views.get("b_share").vw.setHeight((int) (50.0 * scale - 5.0 * scale));
views.get("b_back").vw.setLeft((int) (1.0 * width - 56.0 * scale));
// This reduces to 56·scale, so b_back ends at the screen's right edge.
views.get("b_back").vw.setWidth((int) (1.0 * width - (1.0 * width - 56.0 * scale)));
views.get("b_back").vw.setTop(0);
views.get("b_back").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("b_fav").vw.setLeft(0);
views.get("b_fav").vw.setWidth((int) (56.0 * scale - 0.0));
views.get("b_fav").vw.setTop(0);
views.get("b_fav").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("textscroll").vw.setLeft(0);
views.get("textscroll").vw.setWidth((int) (1.0 * width - 0.0));
views.get("textscroll").vw.setTop((int) (56.0 * scale));
// The scroller runs from the bar bottom to 54·scale above the 0.95·height line. For example,
// height 800 and scale 1.5 give top 84 and height 760 − 81 − 84 = 595.
views.get("textscroll").vw.setHeight((int) (0.95 * height - 54.0 * scale - 56.0 * scale));
views.get("label1").vw.setLeft(0);
views.get("label1").vw.setWidth((int) (1.0 * width - 0.0));
views.get("label1").vw.setTop((int) (0.95 * height - 58.0 * scale));
// The label covers 58·scale to 54·scale above the 0.95·height line, which is 4·scale tall; with
// the numbers above, its top is 673 and its height is 6.
views.get("label1").vw.setHeight((int) (0.95 * height - 54.0 * scale - (0.95 * height - 58.0 * scale)));
views.get("panel1").vw.setLeft(0);
views.get("panel1").vw.setWidth((int) (1.0 * width - 0.0));
views.get("panel1").vw.setTop((int) (0.85 * height));
// The panel starts at 85% of the height and ends 20·scale above the bottom. Height 800 and scale
// 1.5 give top 680 and height 800 − 30 − 680 = 90, rows that the scroller and label above also
// occupy.
views.get("panel1").vw.setHeight((int) (1.0 * height - 20.0 * scale - 0.85 * height));

}
/**
 * The default variant matches LS_320x480_1 except that b_share fills its whole 56·scale slot.
 */
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("topbar").vw.setLeft(0);
views.get("topbar").vw.setWidth((int) (1.0 * width - 0.0));
views.get("topbar").vw.setTop(0);
views.get("topbar").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("shadow").vw.setLeft(0);
views.get("shadow").vw.setWidth((int) (1.0 * width - 0.0));
views.get("shadow").vw.setTop((int) (56.0 * scale));
views.get("shadow").vw.setHeight((int) (60.0 * scale - 56.0 * scale));
views.get("appname").vw.setLeft((int) (112.0 * scale));
views.get("appname").vw.setWidth((int) (1.0 * width - 56.0 * scale - 112.0 * scale));
views.get("appname").vw.setTop(0);
views.get("appname").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("b_share").vw.setLeft((int) (56.0 * scale));
// b_share spans 56·scale to 112·scale, touching b_fav on its left and the title on its right with
// no gap.
views.get("b_share").vw.setWidth((int) (112.0 * scale - 56.0 * scale));
views.get("b_share").vw.setTop(0);
views.get("b_share").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("b_back").vw.setLeft((int) (1.0 * width - 56.0 * scale));
views.get("b_back").vw.setWidth((int) (1.0 * width - (1.0 * width - 56.0 * scale)));
views.get("b_back").vw.setTop(0);
views.get("b_back").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("b_fav").vw.setLeft(0);
views.get("b_fav").vw.setWidth((int) (56.0 * scale - 0.0));
views.get("b_fav").vw.setTop(0);
views.get("b_fav").vw.setHeight((int) (56.0 * scale - 0.0));
views.get("textscroll").vw.setLeft(0);
views.get("textscroll").vw.setWidth((int) (1.0 * width - 0.0));
views.get("textscroll").vw.setTop((int) (56.0 * scale));
views.get("textscroll").vw.setHeight((int) (0.95 * height - 54.0 * scale - 56.0 * scale));
views.get("label1").vw.setLeft(0);
views.get("label1").vw.setWidth((int) (1.0 * width - 0.0));
views.get("label1").vw.setTop((int) (0.95 * height - 58.0 * scale));
views.get("label1").vw.setHeight((int) (0.95 * height - 54.0 * scale - (0.95 * height - 58.0 * scale)));
views.get("panel1").vw.setLeft(0);
views.get("panel1").vw.setWidth((int) (1.0 * width - 0.0));
views.get("panel1").vw.setTop((int) (0.85 * height));
views.get("panel1").vw.setHeight((int) (1.0 * height - 20.0 * scale - 0.85 * height));

}
}
