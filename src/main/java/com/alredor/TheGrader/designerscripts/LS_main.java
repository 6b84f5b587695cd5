/*
 * Applies only the library's automatic scaling at rate 0.3 to every view; no view gets an explicit
 * position here.
 */
package com.alredor.TheGrader.designerscripts;

public class LS_main{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
