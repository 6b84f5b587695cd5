/*
 * Lays out the interactive main screen for the given pixel width and height, with scale
 * multiplying the fixed offsets. Two 40*scale labels sit in the top corners, and buttonvoice fills
 * the screen below them. A full-width label3 heads a row with label4 and spinner2 at the left and
 * label2 and spinner1 at the right, and listview1 fills the space below that row. Later positions
 * read earlier ones, so statement order matters.
 */
package com.alredor.TheGrader.designerscripts;

public class LS_maininteractive{
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,
int width, int height, float scale) {
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Both corner labels start 15*scale above the screen top, so only their lower 25*scale shows.
// labelconfig is right-aligned using its own width.
views.get("labelconfig").vw.setHeight((int)(((40d))*scale));
views.get("labelconfig").vw.setLeft((int)(((1)*width-views.get("labelconfig").vw.getWidth())));
views.get("labelconfig").vw.setTop((int)(((0-15d))*scale));
views.get("labelvoice").vw.setHeight((int)(((40d))*scale));
views.get("labelvoice").vw.setLeft((int)(((0))*width));
views.get("labelvoice").vw.setTop((int)(((0-15d))*scale));
views.get("buttonvoice").vw.setLeft((int)((0)*scale));
views.get("buttonvoice").vw.setWidth((int)((1)*width));
// buttonvoice starts 27*scale down (-15+40+2), and its height takes the rest of the screen, e.g.
// 1920-81 = 1839 at scale 3.
views.get("buttonvoice").vw.setTop((int)((views.get("labelvoice").vw.getTop())+(views.get("labelvoice").vw.getHeight())+(2d)*scale));
views.get("buttonvoice").vw.setHeight((int)((1)*height-views.get("buttonvoice").vw.getTop()));
views.get("label3").vw.setWidth((int)((1)*width));
views.get("label3").vw.setTop((int)((0)*scale));
views.get("label3").vw.setLeft((int)((0)*scale));
views.get("label4").vw.setWidth((int)((85d)*scale));
views.get("label4").vw.setTop((int)((views.get("label3").vw.getTop())+(views.get("label3").vw.getHeight())+(9d)*scale));
views.get("label4").vw.setLeft((int)((0)*scale));
views.get("spinner2").vw.setWidth((int)((90d)*scale));
// Spinners are 43*scale tall and sit 5*scale under label3, while the labels sit 9*scale under it,
// so each label starts 4*scale lower than the spinner beside it.
views.get("spinner2").vw.setTop((int)((views.get("label3").vw.getTop())+(views.get("label3").vw.getHeight())+(5d)*scale));
views.get("spinner2").vw.setLeft((int)((views.get("label4").vw.getLeft())+(views.get("label4").vw.getWidth())));
views.get("spinner2").vw.setHeight((int)(((43d))*scale));

views.get("spinner1").vw.setHeight((int)(((43d))*scale));
views.get("spinner1").vw.setWidth((int)((90d)*scale));
views.get("spinner1").vw.setTop((int)((views.get("label3").vw.getTop())+(views.get("label3").vw.getHeight())+(5d)*scale));
views.get("spinner1").vw.setLeft((int)((1)*width-views.get("spinner1").vw.getWidth()));
views.get("label2").vw.setWidth((int)((200d)*scale));
views.get("label2").vw.setTop((int)((views.get("label3").vw.getTop())+(views.get("label3").vw.getHeight())+(9d)*scale));
// label2 is right-aligned against spinner1's left edge, so spinner1's left and label2's width must
// be computed first.
views.get("label2").vw.setLeft((int)(views.get("spinner1").vw.getLeft()-views.get("label2").vw.getWidth()));
views.get("listview1").vw.setLeft((int)((0)*scale));
views.get("listview1").vw.setTop((int)((views.get("label2").vw.getTop())+(views.get("label2").vw.getHeight())+(8d)*scale));
views.get("listview1").vw.setHeight((int)(((1)*height-views.get("listview1").vw.getTop())));
views.get("listview1").vw.setWidth((int)((1)*width));

}
}
